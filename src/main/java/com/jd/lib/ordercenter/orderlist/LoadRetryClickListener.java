/*
 * Retry button handler on the network-error tip: it asks the presenter to load orders without
 * resetting the page first, unlike the pull-to-refresh handler.
 */
package com.jd.lib.ordercenter.orderlist;

import android.view.View;

final class LoadRetryClickListener implements View.OnClickListener {
    final MyOrderListFragment fragment;
    
    LoadRetryClickListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        ((OrderListHost) fragment.getPresenter()).loadOrders();
    }
}
