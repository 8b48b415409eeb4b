/*
 * Reports the result of a stock-rotation application to the order detail page.
 * OrderStockRotationTask binds one callback to the OrderStockRotationParam it sent. onResult posts
 * an OrderDetailEvent with that order id. A null param, or a result code other than 3 or 4, posts
 * nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.OrderStockRotationEntity;
import com.jd.lib.ordercenter.myorderdetail.model.OrderStockRotationParam;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;

final class OrderStockRotationCallback implements ResultCallback {

    final OrderStockRotationTask owner;
    final OrderStockRotationParam request;


    OrderStockRotationCallback(OrderStockRotationTask owner, OrderStockRotationParam request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onResult(Object result) {
        OrderStockRotationEntity container = (OrderStockRotationEntity) result;

        if (null == request) {
            return;
        }
        OrderDetailEvent event;
        // result code 3: success, 4: failure
        switch (container.getResultCode()) {
            case 3:
                // Here the body's resultCode is an integer, and only 1 counts as success. Any
                // other value posts the failed key with the server message.
                if (1 == container.resultCode) {
                    event = new OrderDetailEvent("od_apply_stock_success", container.message, request.orderId);
                    OrderEventBus.getInstance().post(event);
                } else {
                    event = new OrderDetailEvent("od_apply_stock_failed", container.message, request.orderId);
                    OrderEventBus.getInstance().post(event);
                }
                break;

            case 4:
                // When the call itself fails, the same failed key is posted as for a business
                // failure, but with a local error string instead of a server message.
                event = new OrderDetailEvent("od_apply_stock_failed", NetworkUtils.getString(R.string.order_detail_in_stock_error), request.orderId);
                OrderEventBus.getInstance().post(event);
                break;

            default:
                break;
        }
    }
}
