package com.jd.lib.ordercenter.neworderdetail;

import com.weltetia.common.ui.JDDialog;

// Aligns the dialog message left once it wraps to more than one line
final class DialogMessageAlignRunnable implements Runnable {
    final JDDialog dialog;
    final NewOrderDetailActivity activity;

    DialogMessageAlignRunnable(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Must run after the message view is laid out. Before layout, getLineCount() returns 0 and the
     * gravity stays unchanged.
     */
    @Override
    public final void run() {
        if (this.dialog.messageView.getLineCount() > 1) {
            this.dialog.messageView.setGravity(3);
        }
    }
}
