// Stand-in for the AMap 3D map SDK's com.amap.api.maps.Projection (see README "AMap stand-in"):
// Web-Mercator math between the map and the view's pixels. At zoom z the world is 256 * 2^z px
// wide; the camera target sits at the view's centre and the map is turned so that the bearing
// faces the top of the view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double centreX;
    private final double centreY;
    private final double cos;
    private final double sin;
    private final double halfWidth;
    private final double halfHeight;

    Projection(CameraPosition camera, int width, int height) {
        worldSize = 256.0 * Math.pow(2.0, camera.zoom);
        centreX = worldX(camera.target.longitude);
        centreY = worldY(camera.target.latitude);
        double b = Math.toRadians(camera.bearing);
        cos = Math.cos(b);
        sin = Math.sin(b);
        halfWidth = width / 2.0;
        halfHeight = height / 2.0;
    }

    public Point toScreenLocation(LatLng latLng) {
        double dx = worldX(latLng.longitude) - centreX;
        if (dx > worldSize / 2) dx -= worldSize;
        if (dx < -worldSize / 2) dx += worldSize;
        double dy = worldY(latLng.latitude) - centreY;
        // the map turns counter-clockwise by the bearing
        double sx = dx * cos + dy * sin;
        double sy = -dx * sin + dy * cos;
        return new Point((int) Math.round(halfWidth + sx), (int) Math.round(halfHeight + sy));
    }

    public LatLng fromScreenLocation(Point point) {
        double sx = point.x - halfWidth;
        double sy = point.y - halfHeight;
        double x = centreX + sx * cos - sy * sin;
        double y = centreY + sx * sin + sy * cos;
        double lng = x / worldSize * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(lat, lng);
    }

    /** Metres on the ground per view pixel at the camera target. */
    double metresPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / worldSize;
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize;
    }
}
