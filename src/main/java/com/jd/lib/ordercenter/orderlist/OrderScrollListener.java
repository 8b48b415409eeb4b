/*
 * Scroll listener on the real order list. It re-evaluates the back-to-top button outside
 * order-list mode and loads recommendations once the last order page has been scrolled to its end.
 */
package com.jd.lib.ordercenter.orderlist;

import android.support.v7.widget.RecyclerView;

final class OrderScrollListener extends RecyclerView.OnScrollListener {
    final MyOrderListFragment fragment;

    OrderScrollListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canLoadMore comes from the latest onScrolled call, so recommendations load only when
        // scrolling settles after the end of the last page was reached.
        if (((OrderListHost) fragment.getPresenter()).isLastPage() && newState == RecyclerView.SCROLL_STATE_IDLE && fragment.canLoadMore) {
            ((OrderListHost) fragment.getPresenter()).loadRecommend();
        }
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.isOrderListMode()) {
            fragment.updateBackToTopButton();
        }
        int totalItemCount = fragment.layoutManager.getItemCount();
        int visibleItemCount = fragment.layoutManager.getChildCount();
        // Example: 20 items, 5 attached children and the last visible position at 15 give 15 + 5
        // >= 20, so the flag is true whenever isLastPage also holds.
        fragment.canLoadMore = fragment.layoutManager.findLastVisibleItemPosition() + visibleItemCount >= totalItemCount
                && ((OrderListHost) fragment.getPresenter()).isLastPage();
    }
}
