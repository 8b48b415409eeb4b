/*
 * Guards load-more, so a page is requested only when the view model reports more and canLoadMore
 * is set.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import com.handmark.pulltorefresh.library.LoadMoreListener;

final class LoadMoreCallback implements LoadMoreListener {
    final SearchOrderListActivity activity;

    LoadMoreCallback(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    public final void loadMore() {
        if (activity.getViewModel().hasMore() && activity.canLoadMore) {
            // Cleared before loading, so repeated triggers do nothing until OrderListObserver sets
            // it again.
            activity.canLoadMore = false;
            activity.loadPage(true);
        }
    }
}
