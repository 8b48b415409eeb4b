/*
 * Work posted by postTip. It hands the tip to the drawable list's load-more state and to the
 * presenter, then, outside order-list mode, tries to add the footer using the presenter's footer
 * message and image.
 */
package com.jd.lib.ordercenter.orderlist;

final class TipRunnable implements Runnable {
    final String tip;
    final MyOrderListFragment fragment;
    
    TipRunnable(MyOrderListFragment fragment, String tip) {
        this.fragment = fragment;
        this.tip = tip;
    }

    public final void run() {
        fragment.headerHelper.setLoadMoreState(tip);
        ((OrderListHost) fragment.getPresenter()).setTip(tip);
        if (!fragment.isOrderListMode()) {
            fragment.updateFootView(((OrderListHost) fragment.getPresenter()).getFootMessage(), ((OrderListHost) fragment.getPresenter()).getFootImageUrl());
        }
    }
}
