/*
 * Deletes an order and reports the outcome on OrderEventBus through DeleteOrderCallback.
 * executeDelete ignores a null request. Otherwise it binds the callback to the event, sets it,
 * then starts the request in default mode. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.event.DeleteOrderEvent;

public final class DeleteOrderTask extends DeleteOrderRequest {
    @Override
    public final void release() {
    }

    @Override
    public final void executeDelete(DeleteOrderEvent request) {
        if (request != null) {
            final ResultCallback callback = new DeleteOrderCallback(this, request);
            this.setCallback(callback);
            this.startRequest(request, RequestMode.DEFAULT);
        }
    }
}
