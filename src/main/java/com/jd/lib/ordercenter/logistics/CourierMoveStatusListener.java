/*
 * Handles each courier track answer: it updates the timing and state fields on detail, hands the
 * points to setMoveRoute, redraws the packet marker and starts the move animation. Together with
 * CourierRefreshRunnable and detail.requestCourierMove it forms a polling loop that keeps
 * rescheduling itself until isDeliveryFinished reports the delivery done.
 */
package com.jd.lib.ordercenter.logistics;

import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.logistics.model.GPSEntity;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;

import java.util.ArrayList;
import java.util.List;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * getCourierMoveStatus: 配送员最新轨迹; 移动包裹标记并按 refreshSeconds 继续刷新
 */
final class CourierMoveStatusListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    CourierMoveStatusListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        JSONArrayPoxy points = json.getJSONArrayOrNull("latLngList");
        // A missing latLngList gives an empty list rather than null.
        List<GPSEntity> gpsList = points == null ? new ArrayList<GPSEntity>()
                : JDJSON.parseArray(points.toString(), GPSEntity.class);
        // gpsTime, refreshSeconds and state keep their previous values when absent, while the
        // three arrival texts are reset to empty.
        detail.gpsTime = json.optString("gpsTime", detail.gpsTime);
        detail.refreshSeconds = json.optInt("refreshSeconds", detail.refreshSeconds);
        detail.orderStatus = json.optInt("state", detail.orderStatus);
        detail.arrivedTimePre = json.optString("arrivedTimePre", "");
        detail.arrivedTimeMid = json.optString("arrivedTimeMid", "");
        detail.arrivedTimeAft = json.optString("arrivedTimeAft", "");
        LogisticsOrderDetail.setMoveRoute(detail, gpsList);
        // Copied after setMoveRoute has run, so the courier position follows whatever setMoveRoute
        // left in packetLatLng.
        detail.courierLatLng = detail.packetLatLng;
        if (detail.tencentMap != null && detail.packetLatLng != null) {
            LogisticsOrderDetail.drawPacketPoint(detail);
            if (detail.barAddrText != null) {
                LogisticsOrderDetail.updateBarAddress(detail);
            }
            // Needs at least two points to animate; while trackAnimating is set, a later answer
            // does not start another animation.
            if (gpsList.size() > 1 && !detail.trackAnimating) {
                detail.trackAnimating = true;
                LogisticsOrderDetail.startMoveAnimation(detail);
            }
        }
        // Once the delivery is finished, needCourierMove is cleared and nothing is scheduled,
        // which ends the loop.
        if (LogisticsOrderDetail.isDeliveryFinished(detail)) {
            detail.needCourierMove = false;
            return;
        }
        LogisticsOrderDetail.scheduleRefresh(detail);
    }

    @Override
    public void onError(HttpError httpError) {
        // A failed request keeps polling only while needCourierMove is still set.
        if (detail.needCourierMove) {
            LogisticsOrderDetail.scheduleRefresh(detail);
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
