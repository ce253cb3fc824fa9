// Stand-in for the AMap 3D map SDK's com.amap.api.maps.UiSettings (see README "AMap stand-in"):
// whether TextureMapView draws its zoom buttons and its scale bar.
package com.amap.api.maps;

public final class UiSettings {
    private final Runnable redraw;
    boolean zoomControls = true;
    boolean scaleControls;

    UiSettings(Runnable redraw) {
        this.redraw = redraw;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        redraw.run();
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
        redraw.run();
    }
}
