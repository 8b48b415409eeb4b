/*
 * Sends the cancel-order request. execute casts the param to CancelOrderEvent, binds a new
 * CancelOrderTaskCallback to this task and that event, and sets it before startRequest runs in
 * default mode. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.event.CancelOrderEvent;

public final class CancelOrderTask extends AbstractCancelOrderTask {
    @Override
    public final void execute(RequestParam info) {
        CancelOrderEvent request = (CancelOrderEvent) info;
        final ResultCallback callback = new CancelOrderTaskCallback(this, request);
        this.setCallback(callback);
        this.startRequest(request, RequestMode.DEFAULT);
    }

    @Override
    public final void release() {
    }
}
