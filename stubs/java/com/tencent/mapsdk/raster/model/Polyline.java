// Stand-in for the Tencent raster (2D) map SDK's Polyline: a line the map keeps and draws.
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline implements IOverlay {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final int zIndex;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public int getZIndex() {
        return zIndex;
    }
}
