/*
 * Dispatches clicks by view id: it switches between the trace list and the map container, opens
 * the courier's staff page, dials, recentres and zooms. sitePoints collects the known site
 * positions and is shared with MapLoadedListener and OrderCompleteListener for centring the map.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;

/**
 * 轨迹/地图 tab、配送员信息条、定位与缩放按钮
 */
final class MapClickListener implements View.OnClickListener {
    private final LogisticsOrderDetail detail;

    MapClickListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.my_order_trace) {
            detail.webViewContainer.setVisibility(View.GONE);
            detail.scrollView.setVisibility(View.VISIBLE);
        } else if (id == R.id.my_order_trace_map) {
            detail.scrollView.setVisibility(View.GONE);
            detail.webViewContainer.setVisibility(View.VISIBLE);
        } else if (id == R.id.logistics_bar_info_btn) {
            // Prefers the id from detail.deliveryMan, falls back to deliveryManInfo's staff
            // number, and passes null when neither exists.
            String staffNo = detail.deliveryMan != null ? detail.deliveryMan.id
                    : detail.deliveryManInfo != null ? detail.deliveryManInfo.getStaffNo() : null;
            LogisticsOrderDetail.openDeliveryStaff(detail, staffNo, "OrderFollow_Courier", "OrderCenter_Follow");
        } else if (id == R.id.logistics_bar_phone) {
            // Dialling needs detail.deliveryMan; deliveryManInfo alone does nothing here.
            if (detail.deliveryMan != null) {
                LogisticsOrderDetail.dial(detail, detail.deliveryMan.telephone);
            }
        } else if (id == R.id.logistics_location_button) {
            // 有配送员时定位到配送员, 否则回到全部站点的视角
            if (detail.deliveryMan != null) {
                LogisticsOrderDetail.requestCourierLocation(detail);
            } else {
                LogisticsOrderDetail.updateMapCenterAnimated(detail, sitePoints(detail));
            }
        } else if (id == R.id.logistics_zoom_in) {
            if (detail.tencentMap != null) {
                // Zoom steps one level from the current level; no bounds are checked here.
                detail.tencentMap.setZoom(detail.tencentMap.getZoomLevel() + 1);
            }
        } else if (id == R.id.logistics_zoom_out) {
            if (detail.tencentMap != null) {
                detail.tencentMap.setZoom(detail.tencentMap.getZoomLevel() - 1);
            }
        }
    }

    /**
     * Returns warehouse, station and customer in that order and skips absent ones, so the list is
     * empty when no site is known.
     */
    static ArrayList<LatLng> sitePoints(LogisticsOrderDetail detail) {
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        if (detail.warehouseLatLng != null) {
            points.add(detail.warehouseLatLng);
        }
        if (detail.deliveryTerminal != null) {
            points.add(detail.deliveryTerminal.toLatLng());
        }
        if (detail.customerLatLng != null) {
            points.add(detail.customerLatLng);
        }
        return points;
    }
}
