// Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap (see README "AMap stand-in"): the map
// of one TextureMapView. It keeps the camera (target, zoom 3..20, bearing) and the map type
// (1 normal, 2 satellite), the overlays the code adds, and the listeners that the view calls on
// touch. With the location layer on it reads the phone's location from Android's LocationManager
// every MyLocationStyle interval, draws it and tells the OnMyLocationChangeListener.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Overlays;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public final class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final TextureMapView view;
    final Overlays overlays;
    private final UiSettings uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = 1;
    OnMapClickListener mapClickListener;
    OnMapTouchListener mapTouchListener;
    OnMarkerClickListener markerClickListener;
    OnMarkerDragListener markerDragListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable readLocation = this::readLocation;

    AMap(TextureMapView view) {
        this.view = view;
        overlays = new Overlays(view::invalidate);
        uiSettings = new UiSettings(view::invalidate);
    }

    CameraPosition camera() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom)) : camera.zoom;
        float tilt = update.tilt != null ? update.tilt : camera.tilt;
        float bearing = update.bearing != null ? ((update.bearing % 360f) + 360f) % 360f : camera.bearing;
        camera = new CameraPosition(target, zoom, tilt, bearing);
        view.invalidate();
    }

    /** Moves the camera at once (the plain drawing has no animation). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        return overlays.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return overlays.addPolyline(options);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return overlays.addPolygon(options);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        if (markerClickListener == listener) markerClickListener = null;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        overlays.setMyLocationStyle(style);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(readLocation);
        if (enabled && view.isAttachedToWindow()) handler.post(readLocation);
        if (!enabled) overlays.setMyLocation(null);
    }

    /** The view calls this when it is attached to or detached from its window. */
    void attached(boolean attached) {
        handler.removeCallbacks(readLocation);
        if (attached && myLocationEnabled) handler.post(readLocation);
    }

    private void readLocation() {
        handler.postDelayed(readLocation, overlays.myLocationInterval());
        Location fix = phoneLocation(view.getContext());
        // With no location permission or no last-known fix, this stub tells the
        // OnMyLocationChangeListener nothing. The SDK instead calls onMyLocationChange with a
        // Location whose extras carry a non-zero MyLocationStyle.ERROR_CODE, and a fix passed on
        // here has no such extras.
        if (fix == null) return;
        overlays.setMyLocation(fix);
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(fix);
    }

    private static Location phoneLocation(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.FUSED_PROVIDER}) {
            Location fix = manager == null ? null : manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest;
    }
}
