/*
 * Implements every OrderListView callback as an empty body, and isRetain returns false, matching
 * the fragment's answer. Calls on it therefore change no state and show nothing.
 */
package com.jd.lib.ordercenter.orderlist;

import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;

public final class NoOpOrderListView implements OrderListView {
    @Override
    public final void reloadOrders() {
    }

    @Override
    public final void showLoadingMore() {
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final void postTip(String s) {
    }

    @Override
    public final void showNetError() {
    }

    @Override
    public final void showBuyAgainEntrance(OftenBuyEntrance entrance) {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void showToast(String text) {
    }

    @Override
    public final boolean isRetain() {
        return false;
    }
}
