/*
 * Handles the result of a cancel-order request. It casts the result to CancelOrderEntity and,
 * based on its result code, may update the engine's status and posts order-detail events on the
 * shared OrderEventBus. Results are ignored when no CancelOrderEvent was supplied.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelOrderEntity;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.event.CancelOrderEvent;

final class CancelOrderTaskCallback implements ResultCallback {

    final CancelOrderTask owner;
    final CancelOrderEvent detail;


    CancelOrderTaskCallback(CancelOrderTask owner, CancelOrderEvent detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void onResult(Object result) {
        CancelOrderEntity cancelOrderEntity = (CancelOrderEntity) result;

        if (null == detail) {
            return;
        }
        // result code 3: success, 4: failure
        switch (cancelOrderEntity.getResultCode()) {
            case 3:
                // Status 1 is set only when cancelResult is exactly "1" and an engine exists; the
                // event below depends only on cancelInfo being non-empty, so both can happen.
                if ("1".equals(cancelOrderEntity.cancelResult)) {
                    if (detail.engine != null) detail.engine.updateStatus(1);
                }

                if (!TextUtils.isEmpty(cancelOrderEntity.cancelInfo)) {

                    OrderDetailEvent event = new OrderDetailEvent("od_cancel_on_end", cancelOrderEntity.cancelInfo, detail.orderId);
                    OrderEventBus.getInstance().post(event);
                }
                break;

            case 4:
                // Unlike the end event, the error event carries just the order id, with no
                // message.
                OrderDetailEvent event = new OrderDetailEvent("od_cancel_on_error", detail.orderId);
                OrderEventBus.getInstance().post(event);
                break;

            // Other result codes are ignored.
            default:
                break;
        }
    }
}
