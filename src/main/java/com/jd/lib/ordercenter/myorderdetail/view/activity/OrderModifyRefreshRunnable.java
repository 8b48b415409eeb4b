/*
 * Collects the page inputs into the activity first, so the required-input check that follows sees
 * current values. It then enables the confirm button only when that check passes, and disables it
 * otherwise.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class OrderModifyRefreshRunnable implements Runnable {
    final OrderModifyActivity activity;

    OrderModifyRefreshRunnable(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OrderModifyActivity.collectInputs(activity);
        if (OrderModifyActivity.hasRequiredInputs(activity)) {
            activity.confirmButton.setEnabled(true);
        } else {
            activity.confirmButton.setEnabled(false);
        }
    }
}
