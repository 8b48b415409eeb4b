/*
 * Forwards a stock-state reply to the listener set on the task: code 3 calls onSuccess with the
 * entity, and every other code calls onFailure.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStockStateEntity;

final class StockStateCallback implements ResultCallback {
    final StockStateTask task;

    StockStateCallback(StockStateTask task) {
        this.task = task;
    }

    @Override
    public final void onResult(Object result) {
        OrderStockStateEntity orderStockStateEntity = (OrderStockStateEntity) result;
        // The listener is read when the result arrives, so one set after the request was sent
        // still receives it; with none set, the reply is dropped.
        if (this.task.listener != null) {
            if(orderStockStateEntity.getResultCode() == 3) {
                this.task.listener.onSuccess(orderStockStateEntity);
            } else {
                this.task.listener.onFailure();
            }
        }
    }
}
