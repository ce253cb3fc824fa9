// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polyline (see README "AMap
// stand-in"): a line the map draws until remove().
package com.amap.api.maps.model;

public final class Polyline {
    private final Overlays overlays;
    final PolylineOptions options;

    Polyline(Overlays overlays, PolylineOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public void remove() {
        overlays.remove(this);
    }
}
