// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker (see README "AMap stand-in"):
// an icon the map keeps at a place until destroy(); the code can change it, and the map moves it
// while the user drags it.
package com.amap.api.maps.model;

public final class Marker {
    private static int count;

    private final String id = "Marker" + (++count);
    final Overlays overlays;
    MarkerOptions options;
    private Object object;
    boolean clickable = true;

    Marker(Overlays overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.options = options.copy();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        overlays.changed();
    }

    public void setDraggable(boolean draggable) {
        options.draggable = draggable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        if (markerOptions == null) return;
        options = markerOptions.copy();
        overlays.changed();
    }

    public void destroy() {
        overlays.remove(this);
    }
}
