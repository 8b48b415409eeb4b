/*
 * Delivery map marker handler that does nothing but return true for every marker, reporting each
 * click as already handled.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * 配送轨迹地图点击
 */
final class NoOpMarkerClickListener implements TencentMap.OnMarkerClickListener {
    final OrderDetailMapView mapView;

    NoOpMarkerClickListener(OrderDetailMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
