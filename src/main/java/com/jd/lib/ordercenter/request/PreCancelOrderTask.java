/*
 * Starts a pre-cancel request. execute casts the parameter to PreCancelParam, binds an
 * ApplyRefundCallback to this task and that request, and installs the ware decryptor as response
 * handler.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.ApplyRefundWareDecryptor;
import com.jd.lib.ordercenter.myorderdetail.model.PreCancelParam;

public final class PreCancelOrderTask extends AbstractPreCancelOrderTask {
    private ApplyRefundWareDecryptor wareDecryptor = new ApplyRefundWareDecryptor();

    @Override
    public final void execute(RequestParam info) {
        PreCancelParam request = (PreCancelParam) info;
        final ResultCallback callback = new ApplyRefundCallback(this, request);
        // Callback and handler are set before startRequest so they are in place when the response
        // arrives.
        this.setCallback(callback);
        this.setResponseHandler(wareDecryptor);
        this.startRequest(request, RequestMode.DEFAULT);
    }

    @Override
    public final void release() {

    }
}
