// Stand-in for the Tencent raster (2D) map SDK's Marker: a point on the map shown by an icon or a view, with
// anchor and rotation; changes are reported to the map that draws it.
package com.tencent.mapsdk.raster.model;

import android.view.View;

public final class Marker implements IOverlay {

    /** The map view that draws this marker; told about every change. */
    public interface Host {
        void onMarkerChanged(Marker marker, View oldView);

        void onMarkerToTop(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private BitmapDescriptor icon;
    private View markerView;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private float rotation;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.markerView = options.getMarkerView();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.onMarkerChanged(this, markerView);
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        host.onMarkerChanged(this, markerView);
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        host.onMarkerChanged(this, markerView);
    }

    public float getRotation() {
        return rotation;
    }

    public View getMarkerView() {
        return markerView;
    }

    public void setMarkerView(View markerView) {
        View old = this.markerView;
        this.markerView = markerView;
        host.onMarkerChanged(this, old);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void set2Top() {
        host.onMarkerToTop(this);
    }
}
