/*
 * Reloads the order when the user pulls down to refresh.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新订单
 */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final OrderDetailActivity activity;

    PullRefreshListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // refreshing is set before the reload starts, so it is already true while the refresh
        // runs.
        activity.refreshing = true;
        activity.refreshOrder();
    }
}
