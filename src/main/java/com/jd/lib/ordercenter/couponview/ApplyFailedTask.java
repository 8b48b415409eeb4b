package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;

/*
 * Handles coupon list failure (non-error): reports a fallback message on the main thread.
 */
final class ApplyFailedTask implements Runnable {

    final CouponApplyAdapter parent;

    ApplyFailedTask(CouponApplyAdapter parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // This reports the same fixed string as DeleteFailedTask. No progress is dismissed here,
        // unlike the presale tasks.
        if (parent.messenger != null) {
            parent.messenger.reportClick(parent.parent.couponView.context,
                    NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed));
        }
    }
}
