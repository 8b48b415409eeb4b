/*
 * Draws the delivery track only once the Tencent map reports it has loaded. Each load callback
 * builds a new TrackMapDrawer from the map, the stored track, the view's activity and the packet
 * layout, then calls drawTrack.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.TrackMapDrawer;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

final class TrackMapLoadedListener implements TencentMap.OnMapLoadedListener {
    final OrderDetailMapView mapView;
    final TencentMap map;
    final TrackMap trackMap;

    TrackMapLoadedListener(OrderDetailMapView mapView, TencentMap map, TrackMap trackMap) {
        this.mapView = mapView;
        this.map = map;
        this.trackMap = trackMap;
    }

    @Override
    public void onMapLoaded() {
        new TrackMapDrawer(map, this.trackMap, this.mapView.activity, R.layout.order_packet_view).drawTrack();
    }
}
