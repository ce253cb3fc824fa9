// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.PolylineOptions (see README "AMap
// stand-in"): the points, width (px) and colour of a line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xFF000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        if (points != null) for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
