/*
 * Runnable that centers the dialog's message text; if messageView is still null when it runs, it
 * does nothing.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.view.Gravity;

import com.weltetia.common.ui.JDDialog;

/**
 * 绑定手机号提示框的文字居中
 */
final class DialogMessageRunnable implements Runnable {
    final BarrageView view;
    final JDDialog dialog;

    DialogMessageRunnable(BarrageView view, JDDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.messageView != null) {
            dialog.messageView.setGravity(Gravity.CENTER);
        }
    }
}
