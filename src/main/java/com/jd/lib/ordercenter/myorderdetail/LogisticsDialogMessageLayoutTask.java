/*
 * getLineCount is only meaningful once the text has been laid out, so this check runs as a posted
 * task. Multi-line messages become left-aligned, while single-line messages keep their gravity.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.Gravity;

import com.weltetia.common.ui.JDDialog;

/**
 * 弹窗显示后：文案多于一行时左对齐
 */
final class LogisticsDialogMessageLayoutTask implements Runnable {
    final JDDialog dialog;

    LogisticsDialogMessageLayoutTask(JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.messageView != null && dialog.messageView.getLineCount() > 1) {
            dialog.messageView.setGravity(Gravity.LEFT);
        }
    }
}
