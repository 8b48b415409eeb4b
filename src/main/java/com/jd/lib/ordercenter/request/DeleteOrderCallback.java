/*
 * Reports the delete-order response to the order detail page through OrderEventBus. The
 * DeleteOrderEvent that DeleteOrderTask sent tags each event with its order id.
 */
package com.jd.lib.ordercenter.request;

import android.os.Bundle;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.entity.DeleteOrderEntity;
import com.jd.lib.ordercenter.neworderdetail.event.DeleteOrderEvent;

final class DeleteOrderCallback implements ResultCallback {

    final DeleteOrderTask owner;
    final DeleteOrderEvent detail;


    DeleteOrderCallback(DeleteOrderTask owner, DeleteOrderEvent detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void onResult(Object result) {
        DeleteOrderEntity container = (DeleteOrderEntity) result;

        // result code 3: request succeeded
        if (container.getResultCode() == 3) {
            // On code 3 the server's boolean result goes into extras under "flag". The success key
            // alone does not mean the order was removed; subscribers must read the flag.
            boolean deleteResult = container.result;
            OrderDetailEvent event = new OrderDetailEvent("od_delete_success", detail.orderId);
            event.extras = new Bundle();
            event.extras.putBoolean("flag", deleteResult);
            OrderEventBus.getInstance().post(event);
        } else {
            OrderDetailEvent event = new OrderDetailEvent("od_delete_error", detail.orderId);
            OrderEventBus.getInstance().post(event);
        }
    }
}
