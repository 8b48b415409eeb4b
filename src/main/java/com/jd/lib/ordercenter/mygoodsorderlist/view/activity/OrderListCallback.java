/*
 * Receives list events from the search result adapter, and makes the activity's empty view visible
 * when the adapter reports no orders.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;

import java.util.List;

final class OrderListCallback implements com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback {

    final SearchOrderListActivity activity;

    OrderListCallback(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEmpty() {
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onOrdersLoaded() {

    }

    @Override
    public final void onMoreOrdersLoaded(List<Order> orders) {

    }
}
