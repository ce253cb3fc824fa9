// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MarkerOptions (see README "AMap
// stand-in"): what a marker shows and where. rotateAngle turns the icon counter-clockwise; a flat
// marker turns with the map.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean draggable;
    float anchorU = 0.5f;
    float anchorV = 1f;
    float zIndex;
    boolean flat;
    float rotateAngle;

    MarkerOptions copy() {
        MarkerOptions c = new MarkerOptions();
        c.position = position;
        c.icon = icon;
        c.draggable = draggable;
        c.anchorU = anchorU;
        c.anchorV = anchorV;
        c.zIndex = zIndex;
        c.flat = flat;
        c.rotateAngle = rotateAngle;
        return c;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions rotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }
}
