/*
 * Updates the cart badge from the activity's pageIndex, which OrderCountCallback stores. The badge
 * count is set when the cart entry view is visible; otherwise a visible badge is hidden.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.OrderActionUtil;

final class ToolbarRefreshRunnable implements Runnable {
    final NewOrderDetailActivity activity;

    ToolbarRefreshRunnable(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.cartEnterView.getVisibility() == View.VISIBLE) {
            OrderActionUtil.setBadgeCount(activity.cartCountView, activity.pageIndex);
        } else if (activity.cartCountView.getVisibility() == View.VISIBLE) {
            // The badge is hidden only when the cart entry view is not visible; if neither view is
            // visible, nothing changes.
            activity.cartCountView.setVisibility(View.GONE);
        }
    }
}
