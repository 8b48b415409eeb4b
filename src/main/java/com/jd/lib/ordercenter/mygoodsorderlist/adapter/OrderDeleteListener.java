/*
 * Handles a tap by calling the adapter's deleteOrder with the one order it was built for, so each
 * delete button removes only its own order.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;

final class OrderDeleteListener implements View.OnClickListener {

    private final SearchResultAdapter adapter;
    private final Order order;

    OrderDeleteListener(SearchResultAdapter adapter, final Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        adapter.deleteOrder(order);
    }

}
