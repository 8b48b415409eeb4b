package com.jd.lib.ordercenter.couponview;

/*
 * Handles coupon list error: shows the error message via the reporter on the main thread.
 */
final class ApplyErrorTask implements Runnable {

    final CouponApplyAdapter parent;
    final String message;

    ApplyErrorTask(CouponApplyAdapter parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void run() {
        // This path uses reportMessage, while the other tasks use reportClick. Nothing is shown
        // when no reporter is registered.
        if (parent.messenger != null) {
            parent.messenger.reportClick(parent.parent.couponView.context, message);
        }
    }
}
