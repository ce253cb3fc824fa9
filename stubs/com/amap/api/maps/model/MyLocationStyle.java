// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MyLocationStyle (see README "AMap
// stand-in"): how the map shows the phone's location (icon, accuracy circle colours, how often it
// is read). Type 5 (rotate the icon, do not centre the map) is the only type the app sets; the
// stand-in never centres the map on the location.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int type = 1;
    boolean show = true;
    long interval = 2000;
    BitmapDescriptor icon;
    int strokeColor = 0xB41E90FF;
    int radiusFillColor = 0x281E90FF;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }
}
