// Stand-in for the Tencent raster (2D) map SDK's TencentMap: the controller of a MapView (overlays, centre, zoom,
// camera moves and listeners). No tiles are loaded; the MapView draws the overlays on a plain background.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.Polyline;
import com.tencent.mapsdk.raster.model.PolylineOptions;

public final class TencentMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private final MapView mapView;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        return mapView.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return mapView.addPolyline(options);
    }

    public void setCenter(LatLng latLng) {
        mapView.moveCamera(latLng, mapView.getZoom());
    }

    public LatLng getMapCenter() {
        return mapView.getCenter();
    }

    public int getZoomLevel() {
        return mapView.getZoom();
    }

    public void setZoom(int zoom) {
        mapView.moveCamera(mapView.getCenter(), zoom);
    }

    public void animateTo(LatLng latLng, long duration, CancelableCallback callback) {
        mapView.animateCamera(latLng, duration, callback);
    }

    public void scrollBy(float xPixels, float yPixels, long duration, CancelableCallback callback) {
        mapView.animateCamera(mapView.offsetCenter(xPixels, yPixels), duration, callback);
    }

    public void zoomToSpan(LatLng leftBottom, LatLng rightTop) {
        mapView.zoomToSpan(leftBottom, rightTop);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapView.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mapView.markerClickListener = listener;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        mapView.cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapView.setMapLoadedListener(listener);
    }
}
