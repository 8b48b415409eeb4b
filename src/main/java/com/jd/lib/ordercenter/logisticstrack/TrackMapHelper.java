/*
 * Static helpers for the logistics map. They fill a point's LatLng and icon, choose the icon from
 * the point type and delivery state, add plain or numbered markers, and fit the camera to two
 * corners with padding. createPointModel must run before the draw methods, which read mLatLng and
 * markerRes.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.logisticspath.bean.MapPointModel;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 物流地图点位标记
 */
public final class TrackMapHelper {

    private TrackMapHelper() {
    }

    /**
     * 坐标合法时填好点位的经纬度和图标并返回它, 否则返回 null
     */
    public static MapPointModel createPointModel(MapPointModel point, Context context, int deliveryState) {
        // A null point, a null context, or a coordinate rejected by OrderHelper.isValidCoordinate
        // yields null and leaves the point untouched.
        if (point == null || context == null || !OrderHelper.isValidCoordinate(point.laty, point.lngx)) {
            return null;
        }
        // The same object is filled and returned, so callers can filter points with a null check.
        point.mLatLng = point.creatLatLng();
        point.markerRes = pointRes(point.mapPointType, deliveryState);
        return point;
    }

    static int pointRes(int mapPointType, int deliveryState) {
        // Type 3 and any type not listed fall through to the default branch.
        switch (mapPointType) {
            case 1:
                return R.drawable.logistics_track_warehouse;
            case 2:
                return R.drawable.logistics_car_current_addr_normal;
            case 4:
            case 5:
            case 7:
                return R.drawable.logistics_track_addr;
            case 6:
                return R.drawable.logistics_packet_current_addr_normal;
            default:
                // 已签收(deliveryState 3)后站点也按终点显示
                return deliveryState == 3 ? R.drawable.logistics_track_addr : R.drawable.logistics_delivery_addr;
        }
    }

    public static Marker drawPointMarker(TencentMap map, MapPointModel model, Context context) {
        // The icon is rendered from an ImageView, so the marker shows the drawable chosen by
        // pointRes.
        ImageView icon = new ImageView(context);
        icon.setImageResource(model.markerRes);
        return map.addMarker(new MarkerOptions().position(model.mLatLng)
                .icon(BitmapDescriptorFactory.fromView(icon)).draggable(false));
    }

    /**
     * 点位上方的序号标记 (1 起点, 2 终点)
     */
    public static Marker drawIndexedMarker(TencentMap map, MapPointModel model, int index, Context context) {
        TextView indexView = new TextView(context);
        indexView.setText(String.valueOf(index));
        indexView.setTextColor(Color.WHITE);
        indexView.setGravity(Gravity.CENTER);
        indexView.setBackgroundColor(Color.rgb(241, 83, 83));
        indexView.setWidth(DPIUtil.dip2px(18));
        Marker marker = map.addMarker(new MarkerOptions().position(model.mLatLng)
                .icon(BitmapDescriptorFactory.fromView(indexView)).draggable(false));
        // Anchor x 0.5 centers the label horizontally, and y 2.0 lifts it one label height above
        // the point.
        marker.setAnchor(0.5F, 2.0F);
        return marker;
    }

    /**
     * 按两组经纬度围成的范围缩放地图; ratio 为范围放大的倍数 (留白)
     */
    public static void fitBounds(TencentMap map, double lng1, double lat1, double lng2, double lat2, float ratio,
                                 boolean center, CancelableCallback callback, boolean animate) {
        double minLat = Math.min(lat1, lat2);
        double maxLat = Math.max(lat1, lat2);
        double minLng = Math.min(lng1, lng2);
        double maxLng = Math.max(lng1, lng2);
        // Example: lat 39 and 40 with ratio 1.2 give padLat 0.1, so the span runs from 38.9 to
        // 40.1. A ratio of 1 adds no margin, and a ratio below 1 shrinks the span.
        double padLat = (maxLat - minLat) * (ratio - 1) / 2;
        double padLng = (maxLng - minLng) * (ratio - 1) / 2;
        LatLng mid = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        // center jumps to the midpoint at once. animate instead moves there over 500 ms and passes
        // the callback along.
        if (center) {
            map.setCenter(mid);
        }
        if (animate) {
            map.animateTo(mid, 500L, callback);
        }
        // zoomToSpan is called right after the animation starts, not from its callback.
        map.zoomToSpan(new LatLng(minLat - padLat, minLng - padLng), new LatLng(maxLat + padLat, maxLng + padLng));
        // Without animation, the callback is called here directly, so callers get onFinish in both
        // cases. With animation, calling it is left to animateTo.
        if (!animate && callback != null) {
            callback.onFinish();
        }
    }
}
