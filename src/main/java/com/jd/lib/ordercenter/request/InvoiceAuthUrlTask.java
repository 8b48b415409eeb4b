/*
 * Starts the invoice auth URL query for an event, installing an InvoiceAuthUrlCallback first. A
 * null event is ignored, so no callback is set and no request is sent.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.neworderdetail.event.InvoiceAuthUrlEvent;

public final class InvoiceAuthUrlTask extends QueryInvoiceAuthUrlRequest {
    @Override
    public final void release() {

    }

    @Override
    public final void queryInvoiceAuthUrl(InvoiceAuthUrlEvent event) {
        if (event != null) {
            setCallback(new InvoiceAuthUrlCallback(this, event));
            execute(event, Priority.DEFAULT);
        }
    }
}
