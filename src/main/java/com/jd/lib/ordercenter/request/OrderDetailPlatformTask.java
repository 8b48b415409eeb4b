/*
 * Starts the platform order-detail request with an OrderDetailPlatformCallback bound to the sent
 * event, set before startRequest runs in default mode. A null param sends nothing and sets no
 * callback. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailPlatformEvent;

public final class OrderDetailPlatformTask extends OrderDetailPlatformRequest {

    @Override
    public final void execute(RequestParam info) {
        OrderDetailPlatformEvent request = (OrderDetailPlatformEvent) info;
        if (request != null) {
            final ResultCallback callback = new OrderDetailPlatformCallback(this, request);
            this.setCallback(callback);
            this.startRequest(request, RequestMode.DEFAULT);
        }
    }

    @Override
    public final void release() {
    }

}
