// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polygon (see README "AMap
// stand-in"): a filled area the map draws until remove().
package com.amap.api.maps.model;

public final class Polygon {
    private final Overlays overlays;
    final PolygonOptions options;

    Polygon(Overlays overlays, PolygonOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public void remove() {
        overlays.remove(this);
    }
}
