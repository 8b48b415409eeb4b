/*
 * A Runnable that re-enables the activity's confirm button if it is disabled; on an already
 * enabled button it does nothing.
 */
package com.jd.lib.ordercenter.modifyorder;

final class EnableButtonTask implements Runnable {
    final ModifyOrderActivity activity;

    EnableButtonTask(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.confirmButton.isEnabled()) {
            activity.confirmButton.setEnabled(true);
        }
    }
}
