/*
 * Handles the courier position answer: it reads lat and lng, stores them in detail.courierLatLng
 * and animates the map there. Errors and the ready call do nothing.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.LatLng;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * getCourierLocation: 配送员当前位置, 地图移动过去
 */
final class CourierLocationListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    CourierLocationListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        double lat = json.getDoubleValue("lat");
        double lng = json.getDoubleValue("lng");
        // Both bounds are strict, so 0, negative values or a lat of exactly 90 are rejected; only
        // positive in-range coordinates move the map.
        if (lat > 0 && lat < 90 && lng > 0 && lng < 180) {
            detail.courierLatLng = new LatLng(lat, lng);
            // Uses the zoom recorded by CameraChangeListener, or 16 when no zoom above 0 has been
            // recorded yet.
            LogisticsOrderDetail.moveWithAnimation(detail, detail.courierLatLng, detail.mapZoom > 0 ? detail.mapZoom : 16);
        }
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
