package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;

/*
 * Handles the failure fallback for PresaleCoupon on the main thread.
 * Dismisses progress and reports a fallback failure message.
 */
final class DeleteFailedTask implements Runnable {

    final CouponResultPoster parent;

    DeleteFailedTask(CouponResultPoster parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // No server message exists on this path, so after dismissing progress a fixed string
        // resource is reported. Nothing is reported without a reporter.
        PresaleCouponView.dismissProgress(parent.owner.view);
        if (parent.messenger != null) {
            parent.messenger.reportClick(parent.owner.view.context,
                    NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed));
        }
    }
}
