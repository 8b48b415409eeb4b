/*
 * Sends the stock-rotation request. execute casts the param to OrderStockRotationParam, binds a
 * new OrderStockRotationCallback to this task and that param, and sets it before startRequest runs
 * in default mode. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.model.OrderStockRotationParam;

public final class OrderStockRotationTask extends OrderStockRotationRequest {

    @Override
    public final void execute(RequestParam info) {
        OrderStockRotationParam request = (OrderStockRotationParam) info;
        final ResultCallback callback = new OrderStockRotationCallback(this, request);
        this.setCallback(callback);
        this.startRequest(request, RequestMode.DEFAULT);
    }

    @Override
    public final void release() {

    }
}
