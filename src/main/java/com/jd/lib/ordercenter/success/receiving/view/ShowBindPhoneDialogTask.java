package com.jd.lib.ordercenter.success.receiving.view;

import android.view.Gravity;

import com.weltetia.common.ui.JDDialog;

/**
 * 对话框显示后执行：文案多于一行时左对齐
 */
final class ShowBindPhoneDialogTask implements Runnable {

    private final AffirmReceivingSuccessActivity activity;

    private final JDDialog dialog;

    ShowBindPhoneDialogTask(AffirmReceivingSuccessActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || dialog.messageView == null) {
            return;
        }
        if (dialog.messageView.getLineCount() > 1) {
            dialog.messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
