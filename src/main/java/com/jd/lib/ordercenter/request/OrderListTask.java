/*
 * Sends the order-list request. request records SystemClock.elapsedRealtime and hands it, with the
 * parameter, to a new OrderListCallback. It then attaches this task's OrderEntityParser and
 * executes in the default mode.
 */
package com.jd.lib.ordercenter.request;

import android.os.SystemClock;

import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.jd.lib.ordercenter.orderlist.parse.OrderEntityParser;

/**
 *
 * @Description: 订单列表接口工具
 **/

public final class OrderListTask extends OrderListRequest {

    @Override
    public final void release() {
        // nothing
    }

    /**
     * One parser per task, attached again on every request call.
     */
    private OrderEntityParser orderListRequest = new OrderEntityParser();

    @Override
    public final void request(GetOrderListParam getOrderListParam) {

        // Taken before execute, so it marks the moment the request was issued.
        long startTime = SystemClock.elapsedRealtime();

        setCallback(new OrderListCallback(this, getOrderListParam, startTime));
        setParser(orderListRequest);
        execute(getOrderListParam, RequestMode.DEFAULT);
    }

}
