/*
 * Handles the delivery status answer: it parses the courier, warehouse, station and customer into
 * detail, rebuilds the route points, and once the map exists and all points are in, draws the
 * trace and picks the next step. A finished delivery shows the packet at the customer, a trackable
 * courier starts the polling loop run by CourierMoveStatusListener, and a non-staff delivery asks
 * for the vehicle position. showCourierBar fills the bottom bar from detail.deliveryMan.
 */
package com.jd.lib.ordercenter.logistics;

import android.text.TextUtils;
import android.view.View;

import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.logistics.model.BaseSite;
import com.jd.lib.ordercenter.logistics.model.DeliveryMan;
import com.jd.lib.ordercenter.logistics.model.DeliveryTerminal;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * orderwancheng: 配送状态、配送员、客户位置; 画出站点与线路, 再跟踪配送员或车辆
 */
final class OrderCompleteListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    OrderCompleteListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        JSONObjectProxy courier = json.getJSONObjectOrNull("psy");
        JSONObjectProxy warehouse = json.getJSONObjectOrNull("cangku");
        JSONObjectProxy station = json.getJSONObjectOrNull("zhandian");
        JSONObjectProxy customer = json.getJSONObjectOrNull("customer");
        // Each section overwrites its field only when present, so a missing section keeps the
        // value from an earlier answer.
        if (courier != null) {
            detail.deliveryMan = JDJSON.parseObject(courier.toString(), DeliveryMan.class);
        }
        if (warehouse != null) {
            detail.warehouseSite = JDJSON.parseObject(warehouse.toString(), BaseSite.class);
            detail.warehouseLatLng = detail.warehouseSite.toLatLng();
        }
        if (station != null) {
            detail.deliveryTerminal = JDJSON.parseObject(station.toString(), DeliveryTerminal.class);
        }
        if (customer != null) {
            detail.customerLatLng = JDJSON.parseObject(customer.toString(), BaseSite.class).toLatLng();
        }
        // state and shipmentType keep their previous values when absent, but refreshSeconds and
        // routeType fall back to 0.
        detail.orderStatus = json.optInt("state", detail.orderStatus);
        detail.staffFlag = json.optString("distributeType", "");
        detail.courierMode = json.optString("courierMode", "");
        detail.routeType = json.optInt("trackState", 0);
        detail.refreshSeconds = json.optInt("refreshSeconds", 0);
        // Only the exact string "1" marks a large order.
        detail.largeOrder = "1".equals(json.optString("isLargeOrder"));
        detail.shipmentType = json.optInt("shipmentType", detail.shipmentType);

        // 仓库、站点, 以及(送货上门时)客户; 点数齐了才画
        detail.moveRoute.clear();
        // The route list and point count are reset before adding, so repeated answers do not pile
        // up points.
        LogisticsOrderDetail.resetPointCount(detail);
        if (detail.warehouseSite != null) {
            LogisticsOrderDetail.addRoutePoint(detail, detail.warehouseSite.laty, detail.warehouseSite.lngx);
        }
        if (detail.deliveryTerminal != null) {
            LogisticsOrderDetail.addRoutePoint(detail, detail.deliveryTerminal.laty, detail.deliveryTerminal.lngx);
        }
        // && binds tighter than ||, so the customer is added for a non-staff delivery with
        // shipmentType 3, or for a staff delivery whose courierMode is not "0". For example, staff
        // with courierMode "1" adds it, staff with "0" does not, and non-staff with shipmentType 2
        // does not.
        if (detail.customerLatLng != null && (!detail.isStaffDelivery() && detail.shipmentType == 3
                || detail.isStaffDelivery() && !"0".equals(detail.courierMode))) {
            LogisticsOrderDetail.addRoutePoint(detail, detail.customerLatLng.getLatitude(), detail.customerLatLng.getLongitude());
        }
        // Without a map, or with points still missing, nothing is drawn and routeReady is left as
        // it was, so MapLoadedListener will not centre on the route either.
        if (detail.tencentMap == null || !LogisticsOrderDetail.isAllPointsReady(detail)) {
            return;
        }
        detail.routeReady = true;
        LogisticsOrderDetail.showRealTrace(detail);
        // Centring waits for map initialization; until then, MapLoadedListener does it when the
        // map loads.
        if (detail.initialized) {
            LogisticsOrderDetail.updateMapCenterAnimated(detail, MapClickListener.sitePoints(detail));
        }
        if (LogisticsOrderDetail.isDeliveryFinished(detail)) {
            // A finished delivery places the packet at the customer, the end of the route.
            detail.packetLatLng = detail.customerLatLng;
            LogisticsOrderDetail.drawPacketPoint(detail);
            showCourierBar();
        } else if (LogisticsOrderDetail.shouldTrackCourier(detail)) {
            // needCourierMove is set before the first request so that failed polls keep
            // rescheduling.
            detail.needCourierMove = true;
            showCourierBar();
            detail.requestCourierMove();
        } else if (!detail.isStaffDelivery()) {
            LogisticsOrderDetail.requestVehicleLocation(detail);
        }
    }

    /**
     * Errors are ignored, leaving detail's fields and the map as they were.
     */
    @Override
    public void onError(HttpError httpError) {
    }

    /**
     * 底部信息条: 配送员头像、姓名、星级, 包裹距离
     */
    private void showCourierBar() {
        final DeliveryMan man = detail.deliveryMan;
        // Without a parsed courier, the bar is not filled or shown.
        if (man == null) {
            return;
        }
        detail.post(new Runnable() {
            @Override
            public void run() {
                detail.barNameText.setText(man.name);
                // gpsTime is set by CourierMoveStatusListener, so before the first track answer it
                // shows whatever detail already held.
                detail.barTimeText.setText(detail.gpsTime);
                detail.barRatingBar.setRating(man.starLevel);
                // The phone view is hidden when there is no number, in line with MapClickListener,
                // which dials only through deliveryMan.
                detail.barPhoneView.setVisibility(TextUtils.isEmpty(man.telephone) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(man.imgUrl)) {
                    JDImageUtils.displayImage(man.imgUrl, detail.barImage);
                }
                LogisticsOrderDetail.updateBarAddress(detail);
                LogisticsOrderDetail.showInfoBar(detail);
            }
        });
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
