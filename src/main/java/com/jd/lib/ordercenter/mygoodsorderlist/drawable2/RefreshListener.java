/*
 * Handles a user pull by marking the presenter as refreshing and asking the host to reload orders.
 * completeRefresh, reached from refresh, loadMore or stopRefreshing, then sees the flag and stops
 * the indicator.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable2;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final DrawableListPresenter presenter;

    RefreshListener(DrawableListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        presenter.refreshing = true;
        presenter.model.reloadOrders();
    }

}
