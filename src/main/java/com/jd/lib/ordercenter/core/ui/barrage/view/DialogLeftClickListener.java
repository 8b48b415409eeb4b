/*
 * Click handler for the bind-phone dialog's left button; it only dismisses the dialog and leaves
 * the barrage view unchanged.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * 绑定手机号提示框：取消
 */
final class DialogLeftClickListener implements View.OnClickListener {
    final BarrageView view;
    final JDDialog dialog;

    DialogLeftClickListener(BarrageView view, JDDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
