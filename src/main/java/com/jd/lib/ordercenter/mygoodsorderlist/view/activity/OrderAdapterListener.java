/*
 * Called by OrderListAdapter once deletions empty the results. It reaches into the activity's
 * package-private emptyView and resultList directly.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.mygoodsorderlist.list.adapter.OrderListAdapter;

/**
 * 结果列表的订单都被删除后，显示搜索无结果
 */
final class OrderAdapterListener implements OrderListAdapter.AdapterListener {
    final OrderSearchActivity activity;

    OrderAdapterListener(OrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowEmpty() {
        // Shows the empty view and removes the list from layout with GONE, so the list takes no
        // space.
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.resultList.setVisibility(View.GONE);
    }
}
