/*
 * Sends the delay-receipt request. execute casts the param to DelayReceiptParam, binds a new
 * DelayReceiptCallback to this task and that param, and sets it before startRequest runs in
 * default mode. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.model.DelayReceiptParam;

public final class DelayReceiptTask extends OrderDetailDelayReceiptRequest {
    @Override
    public final void execute(RequestParam info) {
        DelayReceiptParam request = (DelayReceiptParam) info;
        final ResultCallback callback = new DelayReceiptCallback(this, request);
        this.setCallback(callback);
        this.startRequest(request, RequestMode.DEFAULT);
    }

    @Override
    public final void release() {
    }
}
