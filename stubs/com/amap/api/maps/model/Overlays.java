// Part of the AMap stand-in (see README "AMap stand-in"), not a class of the AMap SDK: the markers,
// polylines, polygons and location dot one AMap keeps, drawn plainly (polygons, then lines, then
// markers, each by zIndex) and hit-tested for touches. AMap and TextureMapView use it.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;

import com.amap.api.maps.Projection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the markers, polylines, polygons and location dot of one map, and runs the redraw callback
 * after each add, remove or change. draw paints polygons sorted by zIndex (fill, then outline),
 * then polylines in the order they were added, then the location dot with its accuracy circle,
 * then markers sorted by zIndex. Each marker is turned by its rotateAngle, and also by the map
 * bearing when it is flat. markerAt walks the same sorted markers from the end, so the marker
 * drawn on top wins a touch. A missing icon is drawn as a blue circle, or as a 24 px oval for a
 * marker.
 */
public final class Overlays {
    private final Runnable redraw;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private MyLocationStyle style = new MyLocationStyle();
    private Location myLocation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Overlays(Runnable redraw) {
        this.redraw = redraw;
    }

    void changed() {
        redraw.run();
    }

    void remove(Object overlay) {
        if (markers.remove(overlay) | polylines.remove(overlay) | polygons.remove(overlay)) changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        changed();
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        changed();
        return polygon;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) this.style = style;
        changed();
    }

    public long myLocationInterval() {
        return style.interval;
    }

    public void setMyLocation(Location location) {
        myLocation = location;
        changed();
    }

    public static boolean isDraggable(Marker marker) {
        return marker.options.draggable;
    }

    public static void moveMarker(Marker marker, LatLng position) {
        marker.options.position = position;
        marker.overlays.changed();
    }

    /** The top-most marker whose icon covers (x, y), or null. */
    public Marker markerAt(Projection projection, Resources res, float x, float y) {
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker m = sorted.get(i);
            if (m.options.position != null && iconRect(m, projection, res).contains(x, y)) return m;
        }
        return null;
    }

    public void draw(Canvas canvas, Projection projection, Resources res, float bearing) {
        List<Polygon> areas = new ArrayList<>(polygons);
        areas.sort(Comparator.comparingDouble(p -> p.options.zIndex));
        for (Polygon polygon : areas) {
            Path path = path(polygon.options.points, projection, true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.options.fillColor);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.options.strokeWidth);
            paint.setColor(polygon.options.strokeColor);
            canvas.drawPath(path, paint);
        }
        for (Polyline line : polylines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.options.width);
            paint.setColor(line.options.color);
            canvas.drawPath(path(line.options.points, projection, false), paint);
        }
        drawMyLocation(canvas, projection, res, bearing);
        for (Marker m : sortedMarkers()) {
            if (m.options.position == null) continue;
            RectF r = iconRect(m, projection, res);
            Point at = projection.toScreenLocation(m.options.position);
            float turn = -m.options.rotateAngle - (m.options.flat ? bearing : 0f);
            canvas.save();
            canvas.rotate(turn, at.x, at.y);
            Bitmap icon = m.options.icon == null ? null : m.options.icon.bitmap(res);
            if (icon != null) {
                canvas.drawBitmap(icon, null, r, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(30, 144, 255));
                canvas.drawOval(r, paint);
            }
            canvas.restore();
        }
    }

    private void drawMyLocation(Canvas canvas, Projection projection, Resources res, float bearing) {
        if (myLocation == null || !style.show) return;
        LatLng here = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        Point at = projection.toScreenLocation(here);
        if (myLocation.hasAccuracy()) {
            Point edge = projection.toScreenLocation(
                    new LatLng(here.latitude + myLocation.getAccuracy() / 111320.0, here.longitude));
            float radius = (float) Math.hypot(edge.x - at.x, edge.y - at.y);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.radiusFillColor);
            canvas.drawCircle(at.x, at.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(style.strokeColor);
            canvas.drawCircle(at.x, at.y, radius, paint);
        }
        Bitmap icon = style.icon == null ? null : style.icon.bitmap(res);
        canvas.save();
        if (myLocation.hasBearing()) canvas.rotate(myLocation.getBearing() - bearing, at.x, at.y);
        if (icon != null) {
            canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight() / 2f, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(30, 144, 255));
            canvas.drawCircle(at.x, at.y, 12f, paint);
        }
        canvas.restore();
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        sorted.sort(Comparator.comparingDouble(m -> m.options.zIndex));
        return sorted;
    }

    private static RectF iconRect(Marker m, Projection projection, Resources res) {
        Point at = projection.toScreenLocation(m.options.position);
        Bitmap icon = m.options.icon == null ? null : m.options.icon.bitmap(res);
        float w = icon != null ? icon.getWidth() : 24f, h = icon != null ? icon.getHeight() : 24f;
        float left = at.x - m.options.anchorU * w, top = at.y - m.options.anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    private static Path path(List<LatLng> points, Projection projection, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        if (close && !points.isEmpty()) path.close();
        return path;
    }
}
