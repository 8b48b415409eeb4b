/*
 * Handles the route response by parsing both point arrays into LatLng lists on the detail and
 * drawing both routes when the map exists. Errors and the ready hook are ignored.
 */
package com.jd.lib.ordercenter.logistics;

import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.logistics.model.GPSEntity;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * getcktopsztracks: 仓库到站点(tracks)与站点到客户(customerTracks)的线路规划
 */
final class TracksListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    TracksListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        JSONArrayPoxy tracks = json.getJSONArrayOrNull("tracks");
        JSONArrayPoxy customerTracks = json.getJSONArrayOrNull("customerTracks");
        // A missing array leaves the earlier list on the detail unchanged, so a partial answer
        // replaces only the route it carries.
        if (tracks != null) {
            detail.warehouseToStationTrack = GPSEntity.toLatLngList(JDJSON.parseArray(tracks.toString(), GPSEntity.class));
        }
        if (customerTracks != null) {
            detail.stationToCustomerTrack = GPSEntity.toLatLngList(JDJSON.parseArray(customerTracks.toString(), GPSEntity.class));
        }
        // Without a map, the lists are only stored. When a map exists, both draw calls run
        // together, even if only one list changed.
        if (detail.tencentMap != null) {
            detail.drawWarehouseToStationTrack();
            detail.drawStationToCustomerTrack();
        }
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
