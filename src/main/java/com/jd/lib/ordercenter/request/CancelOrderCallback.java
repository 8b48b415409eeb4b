/*
 * Turns the cancel-order response into refresh events on the order event bus: result code 3 posts
 * success with cancelInfo only when cancelResult is "1", otherwise failure, and result code 4 also
 * posts failure. Any other code posts nothing, so listeners then receive no event.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelOrderEntity;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;

/**
 * 回调，通知界面显示
 */
final class CancelOrderCallback implements ResultCallback {

    private final CancelOrderRequest owner;

    CancelOrderCallback(CancelOrderRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        CancelOrderEntity cancelOrderEntity = (CancelOrderEntity) data;
        switch (cancelOrderEntity.getResultCode()) {
            case 3:
                // Putting the literal first avoids a NullPointerException when cancelResult is
                // null; a null value takes the failure branch.
                if ("1".equals(cancelOrderEntity.cancelResult)) {
                    OrderEventBus.getInstance().post(new RefreshOrderEvent("APPLY_FOR_REFUND_CANCEL_SUCCESS", cancelOrderEntity.cancelInfo));
                } else {
                    OrderEventBus.getInstance().post(new RefreshOrderEvent("APPLY_FOR_REFUND_CANCEL_FAILED"));
                }
                break;
            case 4:
                OrderEventBus.getInstance().post(new RefreshOrderEvent("APPLY_FOR_REFUND_CANCEL_FAILED"));
                break;
            default:
                break;
        }
    }
}
