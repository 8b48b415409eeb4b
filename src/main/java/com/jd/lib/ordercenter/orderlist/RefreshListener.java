/*
 * Pull-to-refresh handler for the real order list. It sets the fragment's refreshing flag so that
 * finishRefresh later completes the pull animation, then resets paging and reloads orders.
 */
package com.jd.lib.ordercenter.orderlist;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final MyOrderListFragment fragment;

    RefreshListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.refreshing = true;
        ((OrderListHost) fragment.getPresenter()).resetPage();
        ((OrderListHost) fragment.getPresenter()).loadOrders();
    }
}
