// Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdateFactory (see README "AMap
// stand-in"): builds the camera changes the app makes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, null, null);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position.target, position.zoom, position.tilt, position.bearing);
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate(null, null, null, bearing);
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null, null, null);
    }
}
