/*
 * Deletes an order and reports the outcome through a DeleteOrderListener instead of the event bus.
 * executeDelete installs a DeleteOrderListenerCallback, which reads the listener field when the
 * response arrives.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.event.DeleteOrderEvent;

/**
 * 删除订单（回调形式）
 *
 */
public final class DeleteOrderListenerTask extends DeleteOrderRequest {

    /**
     * Package-visible so DeleteOrderListenerCallback can read it; it may be null.
     */
    DeleteOrderListener listener;

    public interface DeleteOrderListener {
        //取消
        void onCancelled();

        // 结果
        void onResult(boolean flag);

        //失败
        void onFailed();
    }

    public final void setListener(DeleteOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
        // release only tells the listener onCancelled; the listener stays set.
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public final void executeDelete(DeleteOrderEvent request) {
        // A null request does nothing: no callback is set and no listener method is called.
        if (request != null) {
            final ResultCallback callback = new DeleteOrderListenerCallback(this);
            this.setCallback(callback);
            this.startRequest(request, RequestMode.DEFAULT);
        }
    }
}
