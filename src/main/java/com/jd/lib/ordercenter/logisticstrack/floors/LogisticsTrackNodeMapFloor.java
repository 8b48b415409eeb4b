/*
 * Map floor under a track node. Once the map has loaded, it draws the template's points with
 * TrackMapDrawer, and any tap on the map opens the logistics path page for the template's order.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.logisticstrack.TrackMapDrawer;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeMapTemplate;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * 物流节点地图楼层: 用 TrackMapDrawer 画出点位, 点击进入物流路径地图页
 */
public class LogisticsTrackNodeMapFloor extends AbstractLogisticsTrackFloor<LogisticsTrackNodeMapTemplate> {
    private MapView mapView;

    public LogisticsTrackNodeMapFloor(Context context, LogisticsTrackFloorData model, String pageName, ViewGroup rootView) {
        super(context, model, pageName, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.order_logistics_track_node_map_floor, rootView);
    }

    @Override
    protected void initView() {
        mapView = (MapView) findViewById(R.id.logistics_track_node_map);
    }

    @Override
    public void showData(final LogisticsTrackNodeMapTemplate template) {
        // The floor is hidden when there are no points, or when the context is not a BaseActivity,
        // since TrackMapDrawer is given the activity.
        if (template == null || template.trackMap == null || template.trackMap.mapPointList == null
                || mBaseActivity == null) {
            hideFloor();
            return;
        }
        final TencentMap map = mapView.getMap();
        // Drawing waits for the map's load callback; each bind replaces both listeners, so the
        // latest template wins.
        map.setOnMapLoadedListener(new TencentMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                new TrackMapDrawer(map, template.trackMap, mBaseActivity, R.layout.logistics_packet_view).drawTrack();
            }
        });
        map.setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.tencent.mapsdk.raster.model.LatLng latLng) {
                // The tapped point is ignored; every tap opens the same page for this order,
                // tagged with the source logistics_track.
                OrderJumpHelper.openLogisticsPath(mContext, template.orderId, "logistics_track");
            }
        });
    }
}
