/*
 * Runnable that makes a button clickable again when it runs. A null button, or one that is already
 * clickable, is left untouched.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.widget.Button;

final class EnableButtonRunnable implements Runnable {
    final NewOrderDetailActivity activity;
    final Button button;

    EnableButtonRunnable(NewOrderDetailActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void run() {
        if (button != null && !button.isClickable()) {
            button.setClickable(true);
        }
    }
}
