/*
 * Starts the track-map request with an OrderTrackMapCallback bound to the param and an
 * OrderTrackMapHandler as the response handler. The callback reads the listener field when the
 * response arrives to report onMapReady. A null param sends nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapParam;
import com.jd.lib.ordercenter.logisticspath.handler.OrderTrackMapHandler;

public final class OrderTrackMapTask extends OrderTrackMapRequest {

    OnMapReadyListener listener;
    /**
     * One handler instance per task, reused by every executeTrackMap call on it.
     */
    private OrderTrackMapHandler mapHelper = new OrderTrackMapHandler();

    public interface OnMapReadyListener {
        void onMapReady();
    }

    @Override
    public final void executeTrackMap(OrderTrackMapParam param) {
        if (param != null) {
            final ResultCallback callback = new OrderTrackMapCallback(this, param);
            this.setCallback(callback);
            this.setResponseHandler(mapHelper);
            this.startRequest(param, RequestMode.DEFAULT);
        }
    }

    @Override
    public final void release() {
    }

    public final void setListener(OnMapReadyListener listener) {
        this.listener = listener;
    }
}
