// Stand-in for the Tencent raster (2D) map SDK's MarkerOptions: position plus either an icon or a view.
package com.tencent.mapsdk.raster.model;

import android.view.View;

public final class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private View markerView;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions markerView(View markerView) {
        this.markerView = markerView;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public View getMarkerView() {
        return markerView;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
