/*
 * Handles the showGis response. When the flag is true, it enables the map, parses the warehouse
 * and station sites onto the detail, queues map view setup, and then starts the delivery-status
 * and track requests. A missing body, or a false or absent flag, ends processing with no change.
 * Errors and the ready hook are ignored.
 */
package com.jd.lib.ordercenter.logistics;

import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.logistics.model.BaseSite;
import com.jd.lib.ordercenter.logistics.model.DeliveryTerminal;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * showGis: 地图展示开关; 打开时带回仓库与站点, 再请求配送状态和线路
 */
final class ShowGisListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;
    private final String userKey;
    private final String orderId;

    ShowGisListener(LogisticsOrderDetail detail, String userKey, String orderId) {
        this.detail = detail;
        this.userKey = userKey;
        this.orderId = orderId;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        if (Log.D) {
            Log.d("LogisticsOrderDetail", "showGis -->> ukey: " + userKey + " orderId: " + orderId);
        }
        // An absent showGis key counts as false.
        if (!json.optBoolean("showGis", false)) {
            return;
        }
        LogisticsOrderDetail.setMapEnabled(detail);
        JSONObjectProxy warehouse = json.getJSONObjectOrNull("cangku");
        JSONObjectProxy station = json.getJSONObjectOrNull("zhandian");
        if (warehouse != null) {
            // The warehouse LatLng is derived right after parsing, so it is already set when the
            // queued map setup runs.
            detail.warehouseSite = JDJSON.parseObject(warehouse.toString(), BaseSite.class);
            detail.warehouseLatLng = detail.warehouseSite.toLatLng();
        }
        if (station != null) {
            detail.deliveryTerminal = JDJSON.parseObject(station.toString(), DeliveryTerminal.class);
        }
        // The sites are parsed before this runnable is queued, so initMapViews and initMap can
        // read warehouseSite and deliveryTerminal.
        detail.post(new Runnable() {
            @Override
            public void run() {
                LogisticsOrderDetail.initMapViews(detail);
                LogisticsOrderDetail.initMap(detail);
            }
        });
        // These two requests start right away rather than from the queued runnable. Their answers
        // can therefore come before the map exists, which TracksListener allows for by checking
        // tencentMap.
        LogisticsOrderDetail.requestOrderComplete(detail);
        LogisticsOrderDetail.requestTracks(detail);
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
