/*
 * Starts an order search for a non-null param. It records SystemClock.elapsedRealtime as the start
 * time, installs a SearchOrderListCallback carrying it, attaches this task's OrderListTracker as
 * listener and executes at default priority. A null param does nothing.
 */
package com.jd.lib.ordercenter.request;

import android.os.SystemClock;

import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.mygoodsorderlist.param.SearchOrderListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.tracker.OrderListTracker;

public final class SearchOrderListTask extends SearchOrderListRequest {
    /**
     * One tracker per task, reused for every search this task runs.
     */
    private OrderListTracker listener = new OrderListTracker();

    @Override
    public final void release() {

    }

    @Override
    public final void searchOrders(SearchOrderListParam param) {
        if (param != null) {
            long startTime = SystemClock.elapsedRealtime();
            setCallback(new SearchOrderListCallback(this, param, startTime));
            setListener(listener);
            execute(param, Priority.DEFAULT);
        }
    }

}
