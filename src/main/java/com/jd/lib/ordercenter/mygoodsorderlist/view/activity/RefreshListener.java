/*
 * Handles pull-to-refresh by reloading from the first page; loadPage(false) resets page, hasMore
 * and footer before querying.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final SearchOrderListActivity activity;

    RefreshListener(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.loadPage(false);
    }
}
