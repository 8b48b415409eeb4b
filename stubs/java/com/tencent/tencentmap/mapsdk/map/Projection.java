// Stand-in for the Tencent raster (2D) map SDK's Projection: distances on the sphere and screen/LatLng conversion
// (Web Mercator at the map's zoom).
package com.tencent.tencentmap.mapsdk.map;

import android.graphics.Point;

import com.tencent.mapsdk.raster.model.LatLng;

public final class Projection {

    /** Earth radius in metres used for the spherical (haversine) distance. */
    private static final double EARTH_RADIUS = 6378137.0;

    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    /** Great-circle distance in metres. */
    public double distanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public Point toScreenLocation(LatLng latLng) {
        return mapView.toScreen(latLng);
    }

    public LatLng fromScreenLocation(Point point) {
        return mapView.fromScreen(point.x, point.y);
    }
}
