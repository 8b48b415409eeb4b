/*
 * Handles the vehicle location response. A position is accepted only when lat is strictly between
 * 0 and 90 and lng is strictly between 0 and 180. An accepted position is stored with its GPS time
 * and then shown.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.LatLng;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * getVehicleLocation: 干线车辆位置
 */
final class VehicleLocationListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    VehicleLocationListener(LogisticsOrderDetail detail) {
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
        // Example: 39.9/116.4 passes. A 0 in either value, or any negative value, is dropped, and
        // the detail keeps its previous position.
        if (lat > 0 && lat < 90 && lng > 0 && lng < 180) {
            detail.vehicleLatLng = new LatLng(lat, lng);
            // A missing gpsTime keeps the earlier time.
            detail.gpsTime = json.optString("gpsTime", detail.gpsTime);
            LogisticsOrderDetail.showVehicleLocation(detail);
        }
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
