/*
 * Clears focus from the contact and phone fields of ApplyForRefundActivity when run, only if it
 * was built with clearFocus false; with true it does nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class RefundFocusRunnable implements Runnable {
    final ApplyForRefundActivity activity;
    final boolean clearFocus;

    RefundFocusRunnable(ApplyForRefundActivity activity,boolean clearFocus) {
        this.activity = activity;
        this.clearFocus=clearFocus;
    }

    @Override
    public final void run() {
        if (!clearFocus) {
            activity.contactEdit.clearFocus();
            activity.phoneEdit.clearFocus();
        }
    }
}
