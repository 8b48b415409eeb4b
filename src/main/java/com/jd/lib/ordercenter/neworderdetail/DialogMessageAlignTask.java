package com.jd.lib.ordercenter.neworderdetail;

import com.weltetia.common.ui.JDDialog;

// Aligns the dialog message left once it wraps to more than one line
final class DialogMessageAlignTask implements Runnable {
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    DialogMessageAlignTask(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Single-line messages keep their gravity. The view must be laid out first, or the line count
     * reads 0.
     */
    @Override
    public final void run() {
        if (this.dialog.messageView.getLineCount() > 1) {
            this.dialog.messageView.setGravity(3);
        }
    }
}
