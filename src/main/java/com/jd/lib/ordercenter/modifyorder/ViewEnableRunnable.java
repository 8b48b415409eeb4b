/*
 * Re-enables the view that OrderModifyClickListener disabled at click time, when the activity runs
 * this posted task.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.view.View;

final class ViewEnableRunnable implements Runnable {

    private final OrderModifyClickListener owner;

    private final View view;

    ViewEnableRunnable(OrderModifyClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }

}
