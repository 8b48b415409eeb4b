/*
 * Requests stock state for an order-detail StockStateEvent and reports the result to an optional
 * StockStateListener. request skips a null event. Otherwise it binds a StockStateCallback,
 * attaches this task's StockStateHandler as parser and executes in the default mode.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStockStateEntity;
import com.jd.lib.ordercenter.neworderdetail.handler.StockStateHandler;
import com.jd.lib.ordercenter.neworderdetail.event.StockStateEvent;

public final class StockStateTask extends OrderStockStateRequest {
    private StockStateHandler stockRequest = new StockStateHandler();
    /**
     * Package-private so StockStateCallback can read it; it may stay null.
     */
    StockStateListener listener;

    @Override
    public final void release() {
        // nothing
    }

    @Override
    public final void request(StockStateEvent stockStateEvent) {
        if (stockStateEvent != null) {
            setCallback(new StockStateCallback(this));
            setParser(stockRequest);
            execute(stockStateEvent, RequestMode.DEFAULT);
        }
    }

    /**
     * 库存相关信息监听器
     */
    public interface StockStateListener {
        /**
         * Receives the parsed entity for code 3 replies.
         */
        void onSuccess(OrderStockStateEntity datacodes);
        /**
         * Called for every other result code, with no details passed.
         */
        void onFailure();
    }

    /**
     * Replaces any earlier listener; passing null means results are dropped.
     */
    public final void setListener(StockStateListener layoutDataRequestListener){
        this.listener = layoutDataRequestListener;
    }
}
