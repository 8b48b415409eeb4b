/*
 * Centers a dialog's message when it fits on one line, and leaves longer messages with their own
 * alignment.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.Gravity;
import com.weltetia.common.ui.JDDialog;

/**
 * 提示弹窗的文字只有一行时居中显示
 */
final class MessageShowRunnable implements Runnable {
    final OrderDetailActivity activity;
    final JDDialog dialog;

    MessageShowRunnable(OrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // getLineCount is 0 before the text is laid out, so the <= 1 test centers in that case
        // too. A missing messageView is skipped.
        if (dialog.messageView != null && dialog.messageView.getLineCount() <= 1) {
            dialog.messageView.setGravity(Gravity.CENTER);
        }
    }
}
