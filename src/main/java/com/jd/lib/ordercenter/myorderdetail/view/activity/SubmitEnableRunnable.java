/*
 * Re-enables the submit button of ApplyForRefundActivity when the runnable is executed.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class SubmitEnableRunnable implements Runnable {
    final ApplyForRefundActivity activity;

    SubmitEnableRunnable(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.submitButton.setEnabled(true);
    }
}
