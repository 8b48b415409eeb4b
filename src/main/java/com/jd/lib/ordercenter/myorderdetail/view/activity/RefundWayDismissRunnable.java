/*
 * Closes the refund way dialog if it exists and is showing. RefundWayClickListener posts it, and
 * it reaches the activity through two parent links.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class RefundWayDismissRunnable implements Runnable {
    final RefundWayClickListener parent;

    RefundWayDismissRunnable(RefundWayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (parent.parent.activity.wayDialog != null && parent.parent.activity.wayDialog.isShowing()) {
            parent.parent.activity.wayDialog.dismiss();
        }
    }
}
