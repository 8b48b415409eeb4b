/*
 * Passes the delete-order response to the DeleteOrderListener held by DeleteOrderListenerTask, not
 * to the event bus. Code 3 calls onResult with the server's boolean; any other code calls
 * onFailed.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.neworderdetail.entity.DeleteOrderEntity;

final class DeleteOrderListenerCallback implements ResultCallback {

    final DeleteOrderListenerTask owner;

    DeleteOrderListenerCallback(DeleteOrderListenerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        DeleteOrderEntity container = (DeleteOrderEntity) result;
        // result code 3: request succeeded
        if (container.getResultCode() == 3) {
            boolean deleteResult = container.result;
            // The listener is read from the task when the response arrives, so a later setListener
            // still takes effect. A null listener drops the result.
            if (owner.listener != null) {
                owner.listener.onResult(deleteResult);
            }
        } else {
            if (owner.listener != null) {
                owner.listener.onFailed();
            }
        }
    }
}
