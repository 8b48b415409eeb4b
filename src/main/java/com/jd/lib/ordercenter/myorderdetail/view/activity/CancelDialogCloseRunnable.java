/*
 * Closes the refund reason dialog, if it exists and is still showing. It reaches the activity
 * through the click listener and its parent, and is posted after a reason is confirmed.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class CancelDialogCloseRunnable implements Runnable {

    final CancelReasonClickListener clickListener;

    CancelDialogCloseRunnable(CancelReasonClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public final void run() {
        if (clickListener.parent.activity.reasonDialog != null && clickListener.parent.activity.reasonDialog.isShowing()) {
            clickListener.parent.activity.reasonDialog.dismiss();
        }
    }
}
