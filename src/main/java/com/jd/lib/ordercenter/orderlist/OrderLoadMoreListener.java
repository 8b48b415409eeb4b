/*
 * Sends the adapter's load-more request to the owning controller's host, reading the host anew
 * each time a request fires.
 */
package com.jd.lib.ordercenter.orderlist;

import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;

final class OrderLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final OrderListController owner;

    OrderLoadMoreListener(OrderListController owner) {
        this.owner = owner;
    }

    public void onLoadMoreRequested() {
        this.owner.host.loadMoreOrders();
    }
}
