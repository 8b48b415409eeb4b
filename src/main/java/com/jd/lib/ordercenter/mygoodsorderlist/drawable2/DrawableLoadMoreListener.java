/*
 * Bridges the adapter's load-more trigger to the presenter's model.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable2;

import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;

/**
 * The adapter's load-more trigger asks the host model for the next page of orders.
 */
final class DrawableLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final DrawableListPresenter presenter;

    DrawableLoadMoreListener(DrawableListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadMoreRequested() {
        // The presenter's model is read on every trigger, not cached here.
        presenter.model.loadMoreOrders();
    }

}
