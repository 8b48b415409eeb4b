/*
 * Turns the delay-receipt response into order-detail events. DelayReceiptTask builds one callback
 * per request, holding the DelayReceiptParam it sent. onResult posts a success or failure
 * OrderDetailEvent keyed by that param's order id. Result codes other than 3 and 4 post nothing.
 */
package com.jd.lib.ordercenter.request;

import android.os.Bundle;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.OrderDetailDelayReceiptEntity;
import com.jd.lib.ordercenter.myorderdetail.model.DelayReceiptParam;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;

final class DelayReceiptCallback implements ResultCallback {

    final DelayReceiptTask owner;
    final DelayReceiptParam request;


    DelayReceiptCallback(DelayReceiptTask owner, DelayReceiptParam request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onResult(Object result) {
        OrderDetailDelayReceiptEntity delayReceiptEntity = (OrderDetailDelayReceiptEntity) result;

        // A null param drops the response silently, because every event needs its order id.
        if (null == request) {
            return;
        }
        // result code 3: success, 4: failure
        switch (delayReceiptEntity.getResultCode()) {
            case 3:
                OrderDetailEvent event = new OrderDetailEvent("order_pop_delayed_success", delayReceiptEntity.delayRecInfo, request.orderId);
                // The success event carries the server's delayRecInfo as its message. A new extras
                // Bundle holds the requested delayReceiptType, so subscribers know which delay was
                // applied.
                event.extras = new Bundle();
                event.extras.putString("delayReceiptType", request.delayReceiptType);
                OrderEventBus.getInstance().post(event);
                break;
            case 4:
                OrderDetailEvent failEvent = new OrderDetailEvent("order_pop_delayed_failed",
                        NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed),
                        request.orderId);
                OrderEventBus.getInstance().post(failEvent);
                break;
            default:
                break;
        }
    }
}
