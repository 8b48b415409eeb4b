// Stand-in for the Tencent raster (2D) map SDK's UiSettings: the scale bar and camera animation switches of a MapView.
package com.tencent.tencentmap.mapsdk.map;

public final class UiSettings {

    private final MapView mapView;
    private boolean scaleControlsEnabled = true;
    private boolean animationEnabled = true;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        mapView.invalidate();
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }
}
