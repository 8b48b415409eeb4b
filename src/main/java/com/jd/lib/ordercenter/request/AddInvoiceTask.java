/*
 * Sends the add-invoice request. execute casts the param to AddInvoiceEvent, binds a new
 * AddInvoiceCallback to this task and that event, and sets it as the callback before startRequest
 * runs in default mode. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.event.AddInvoiceEvent;

public final class AddInvoiceTask extends OrderDetailAddInvoiceRequest {

    @Override
    public final void execute(RequestParam info) {
        AddInvoiceEvent request = (AddInvoiceEvent) info;
        final ResultCallback callback = new AddInvoiceCallback(this, request);

        this.setCallback(callback);
        startRequest(request, RequestMode.DEFAULT);
    }

    @Override
    public final void release() {
    }
}
