// Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate (see README "AMap stand-in"):
// a change of the camera that AMap.moveCamera/animateCamera applies; a null part stays as it is.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final Float tilt;
    final Float bearing;

    CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
