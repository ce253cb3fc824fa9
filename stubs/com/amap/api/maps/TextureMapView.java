// Stand-in for the AMap 3D map SDK's com.amap.api.maps.TextureMapView (see README "AMap
// stand-in"). A map is a renderer, so this view draws plainly: a background by map type with a
// latitude/longitude grid, the overlays, the location dot, a scale bar and zoom buttons when
// enabled. Touches go to the map's listeners: every event to OnMapTouchListener, a tap on a marker
// to OnMarkerClickListener, a tap elsewhere to OnMapClickListener, moving a draggable marker to
// OnMarkerDragListener; moving elsewhere pans the map and two fingers zoom it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Overlays;

public class TextureMapView extends View {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private Marker pressed;
    private boolean moved;
    private boolean dragging;
    private float downX, downY, lastX, lastY;
    private float pinchDistance;
    private float pinchZoom;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /** The map stops reading the location; a destroyed view shows nothing more. */
    public void onDestroy() {
        if (map != null) map.attached(false);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getMap().attached(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        getMap().attached(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a flat colour for the map type and a latitude/longitude grid stand for the map
        // here, whereas the AMap SDK draws map tiles, roads and labels under the overlays.
        boolean satellite = getMap().getMapType() == 2;
        canvas.drawColor(satellite ? Color.rgb(46, 64, 40) : Color.rgb(242, 239, 233));
        if (!MapsInitializer.consented()) return;
        Projection projection = map.getProjection();
        CameraPosition camera = map.camera();
        drawGrid(canvas, projection, camera, satellite);
        map.overlays.draw(canvas, projection, getResources(), camera.bearing);
        paint.setColor(satellite ? Color.WHITE : Color.DKGRAY);
        paint.setTextSize(12 * density);
        if (map.getUiSettings().scaleControls) drawScale(canvas, projection, camera);
        if (map.getUiSettings().zoomControls) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            for (int i = 0; i < 2; i++) {
                RectF r = zoomButton(i);
                canvas.drawRect(r, paint);
                canvas.drawLine(r.left + r.width() / 4, r.centerY(), r.right - r.width() / 4, r.centerY(), paint);
                if (i == 0) canvas.drawLine(r.centerX(), r.top + r.height() / 4, r.centerX(), r.bottom - r.height() / 4, paint);
            }
        }
    }

    private void drawGrid(Canvas canvas, Projection projection, CameraPosition camera, boolean satellite) {
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2.0, camera.zoom));
        double step = niceStep(150 * density * degreesPerPixel);
        double south = 90, north = -90, west = 180, east = -180;
        for (Point corner : new Point[]{new Point(0, 0), new Point(getWidth(), 0), new Point(0, getHeight()),
                new Point(getWidth(), getHeight())}) {
            LatLng c = projection.fromScreenLocation(corner);
            south = Math.min(south, c.latitude);
            north = Math.max(north, c.latitude);
            double lng = c.longitude - camera.target.longitude > 180 ? c.longitude - 360
                    : c.longitude - camera.target.longitude < -180 ? c.longitude + 360 : c.longitude;
            west = Math.min(west, lng);
            east = Math.max(east, lng);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(satellite ? Color.rgb(70, 90, 60) : Color.rgb(220, 215, 205));
        for (double lat = Math.floor(south / step) * step; lat <= north; lat += step) {
            line(canvas, projection, new LatLng(lat, west), new LatLng(lat, east));
        }
        for (double lng = Math.floor(west / step) * step; lng <= east; lng += step) {
            line(canvas, projection, new LatLng(south, lng), new LatLng(north, lng));
        }
    }

    private void line(Canvas canvas, Projection projection, LatLng from, LatLng to) {
        Point a = projection.toScreenLocation(from), b = projection.toScreenLocation(to);
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }

    private void drawScale(Canvas canvas, Projection projection, CameraPosition camera) {
        double metres = niceStep(100 * density * projection.metresPerPixel(camera.target.latitude));
        float length = (float) (metres / projection.metresPerPixel(camera.target.latitude));
        float x = 12 * density, y = getHeight() - 12 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + length, y, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(metres >= 1000 ? (int) (metres / 1000) + " km" : (int) metres + " m", x, y - 4 * density, paint);
    }

    /** 1, 2 or 5 times a power of ten, at most value. */
    private static double niceStep(double value) {
        double power = Math.pow(10, Math.floor(Math.log10(value)));
        double m = value / power;
        return (m >= 5 ? 5 : m >= 2 ? 2 : 1) * power;
    }

    private RectF zoomButton(int index) {
        float size = 40 * density, right = getWidth() - 12 * density;
        float bottom = getHeight() - 12 * density - (1 - index) * size;
        return new RectF(right - size, bottom - size, right, bottom);
    }

    /**
     * Only one-finger panning, two-finger pinch zoom, taps and marker drags are handled here, so
     * the bearing and tilt never change by touch, whereas the AMap SDK by default also rotates and
     * tilts the map with two-finger gestures and zooms in on a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap map = getMap();
        if (map.mapTouchListener != null) map.mapTouchListener.onTouch(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = dragging = false;
                pinchDistance = 0;
                pressed = map.overlays.markerAt(map.getProjection(), getResources(), x, y);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2 && !dragging) {
                    pinchDistance = spread(event);
                    pinchZoom = map.camera().zoom;
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pinchDistance > 0 && event.getPointerCount() >= 2) {
                    double zoom = pinchZoom + Math.log(spread(event) / pinchDistance) / Math.log(2);
                    map.moveCamera(CameraUpdateFactory.zoomTo((float) zoom));
                    return true;
                }
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                    if (pressed != null && Overlays.isDraggable(pressed)) {
                        dragging = true;
                        if (map.markerDragListener != null) map.markerDragListener.onMarkerDragStart(pressed);
                    }
                }
                if (dragging) {
                    Overlays.moveMarker(pressed, map.getProjection().fromScreenLocation(new Point((int) x, (int) y)));
                    if (map.markerDragListener != null) map.markerDragListener.onMarkerDrag(pressed);
                } else if (moved && pinchDistance == 0) {
                    Point centre = new Point(Math.round(getWidth() / 2f - (x - lastX)), Math.round(getHeight() / 2f - (y - lastY)));
                    map.moveCamera(CameraUpdateFactory.changeLatLng(map.getProjection().fromScreenLocation(centre)));
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (map.markerDragListener != null) map.markerDragListener.onMarkerDragEnd(pressed);
                } else if (!moved) {
                    tap(map, x, y);
                }
                pressed = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && map.markerDragListener != null) map.markerDragListener.onMarkerDragEnd(pressed);
                pressed = null;
                return true;
            default:
                return true;
        }
    }

    private void tap(AMap map, float x, float y) {
        if (map.getUiSettings().zoomControls) {
            for (int i = 0; i < 2; i++) {
                if (zoomButton(i).contains(x, y)) {
                    map.moveCamera(CameraUpdateFactory.zoomTo(map.camera().zoom + (i == 0 ? 1 : -1)));
                    return;
                }
            }
        }
        if (pressed != null && pressed.isClickable()) {
            boolean handled = map.markerClickListener != null && map.markerClickListener.onMarkerClick(pressed);
            if (!handled) map.animateCamera(CameraUpdateFactory.changeLatLng(pressed.getPosition()));
            return;
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(map.getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
        performClick();
    }

    private static float spread(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
