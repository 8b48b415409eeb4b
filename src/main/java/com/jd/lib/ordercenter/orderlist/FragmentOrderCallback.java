/*
 * Callback that the fragment passes to the presenter's bind and notify calls, so load results flow
 * back into the fragment's views and its drawable list presenter.
 */
package com.jd.lib.ordercenter.orderlist;

import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback;

import java.util.List;

final class FragmentOrderCallback implements OrderListCallback {
    final MyOrderListFragment fragment;
    
    FragmentOrderCallback(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Marks errorState as 1, the same marker showEmpty sets, so later buy-again click reports
     * carry it. Then it shows the empty view, stops the drawable list's refresh and hides the real
     * list.
     */
    @Override
    public final void onEmpty() {
        fragment.errorState = 1;
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.headerHelper.stopRefreshing();
        fragment.realOrderList.setVisibility(View.GONE);
    }

    /**
     * The drawable builder is rebuilt from the presenter's whole order list, not just the newest
     * page, before loadMore is signalled.
     */
    @Override
    public final void onOrdersLoaded() {
        ((OrderListHost) fragment.getPresenter()).getListState().drawableBuilder.rebuild(((OrderListHost) fragment.getPresenter()).getOrders());
        fragment.headerHelper.loadMore();
    }

    @Override
    public final void onMoreOrdersLoaded(List<Order> orders) {
        // A null or empty page changes nothing, so loadMore is only signalled after orders were
        // added to the drawable builder.
        if (orders != null && !orders.isEmpty()) {
            ((OrderListHost) fragment.getPresenter()).getListState().drawableBuilder.addOrders(orders);
            fragment.headerHelper.loadMore();
        }
    }
}
