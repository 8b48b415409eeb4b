/*
 * Back-to-top click. When the list is not scrolling it jumps to position 0, resets the title bar
 * with offset 0 and hides the button; taps during a drag or fling are ignored.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

final class ScrollToTopClickListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;

    ScrollToTopClickListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // OrderScrollListener sets isRefreshing from the list's scroll state.
        if (!activity.isRefreshing) {
            activity.recyclerView.scrollToPosition(0);
            activity.updateTitleBar(0);
            activity.backToTopView.setVisibility(View.INVISIBLE);
        }
    }
}
