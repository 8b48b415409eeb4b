/*
 * Reacts to a tap anywhere on the order detail map. The tapped position is ignored: it opens the
 * logistics path page for the stored order from the map view's activity, then reports the click
 * with trackPage as its parameter.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

final class MapClickListener implements TencentMap.OnMapClickListener {
    final OrderDetailMapView mapView;
    final String orderId;
    final String trackPage;

    MapClickListener(OrderDetailMapView mapView, String orderId, String trackPage) {
        this.mapView = mapView;
        this.orderId = orderId;
        this.trackPage = trackPage;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        OrderJumpHelper.openLogisticsPath(mapView.activity, orderId, "OrderCenter_Detail_New");
        MtaStats.sendClickWithLabel(mapView.activity, 10, "OrderDetail_OrderTrackMap_New", trackPage);
    }
}
