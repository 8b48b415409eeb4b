/*
 * Starts the cancel-order or refund call by setting a new CancelOrderCallback and executing the
 * cast parameter in normal mode; the callback takes no parameter because it only posts events.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.model.CancelRefundParam;

/**
 * 取消订单/退款
 */
public final class CancelOrderRequest extends CancelRefundRequest {

    @Override
    public void startRequest(RequestParam param) {
        CancelRefundParam request = (CancelRefundParam) param;
        setCallback(new CancelOrderCallback(this));
        execute(request, RequestMode.NORMAL);
    }

    @Override
    public void onReset() {
        // 不需要做任何操作
    }
}
