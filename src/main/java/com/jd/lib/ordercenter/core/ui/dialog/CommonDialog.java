/*
 * Builds a two-button platform dialog, hands this wrapper and the callback to the left and right
 * click listeners, and shows it.
 */
package com.jd.lib.ordercenter.core.ui.dialog;

import android.content.Context;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

/**
 * 两个按钮的确认框：左为取消（ActionCallback.onCancel），右为确定（onConfirm），点后关闭
 */
public class CommonDialog {

    /**
     * Null until show runs; each show replaces it, so dismiss acts only on the latest dialog.
     */
    JDDialog dialog;

    public void show(Context context, String message, String cancelText, String confirmText, ActionCallback callback) {
        dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(context, message, cancelText, confirmText);
        dialog.setOnLeftButtonClickListener(new NegativeClickListener(this, callback));
        dialog.setOnRightButtonClickListener(new PositiveClickListener(this, callback));
        dialog.show();
    }

    public void dismiss() {
        // The null check lets dismiss run before any show without failing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
