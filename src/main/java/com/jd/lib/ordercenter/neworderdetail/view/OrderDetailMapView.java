/*
 * A frame that creates a Tencent MapView the first time loadMap has a track to show, then wires
 * map click, marker click and map-loaded listeners. bindActivity must be called before loadMap;
 * without an activity the view stays hidden. Exposure tracking goes through the DedupTracker
 * passed in.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.weltetia.common.BaseActivity;

/**
 * 订单详情页的物流地图：地图加载后画出轨迹；点地图打开物流轨迹页，点标记不响应。
 * 没有轨迹或不显示地图时整个控件隐藏。
 */
public class OrderDetailMapView extends FrameLayout {
    BaseActivity activity;
    private MapView mapView;

    public OrderDetailMapView(Context context) {
        super(context);
    }

    public OrderDetailMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * trackPage 是点击埋点参数；曝光按订单号去重
     */
    public void loadMap(String orderId, TrackMap trackMap, DedupTracker expoMtaManager, String trackPage) {
        // No track, showMap false, or no bound activity all hide the whole view and skip tracking.
        if (trackMap == null || !trackMap.showMap || activity == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Created once and reused. Later calls only replace the listeners, so repeated loads never
        // stack map views.
        if (mapView == null) {
            mapView = new MapView(getContext());
            addView(mapView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (expoMtaManager != null) {
            // Skipped when no tracker is passed in.
            expoMtaManager.trackOnce(getContext(), "OrderDetail_OrderTrackMapExpo_New", trackPage);
        }
        TencentMap map = mapView.getMap();
        map.setOnMapClickListener(new MapClickListener(this, orderId, trackPage));
        map.setOnMarkerClickListener(new NoOpMarkerClickListener(this));
        // Set last. The trace is drawn by TrackMapLoadedListener once the map reports it has
        // loaded, not during this call.
        map.setOnMapLoadedListener(new TrackMapLoadedListener(this, map, trackMap));
    }
}
