/*
 * Runnable that turns the order-modify activity's confirm button back on when it runs. It has no
 * effect if the button is already enabled.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class EnableConfirmTask implements Runnable {

    final OrderModifyActivity activity;

    EnableConfirmTask(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The check avoids setting an unchanged enabled state on a button that is already enabled.
        if (!activity.confirmButton.isEnabled()) {
            activity.confirmButton.setEnabled(true);
        }
    }
}
