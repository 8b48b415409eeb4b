/*
 * Dismisses the bind-phone dialog, then opens the given url with the barrage view's context rather
 * than the clicked button's.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.weltetia.common.ui.JDDialog;

/**
 * 绑定手机号提示框：去绑定（打开绑定页）
 */
final class DialogRightClickListener implements View.OnClickListener {
    final BarrageView view;
    final String url;
    final JDDialog dialog;

    DialogRightClickListener(BarrageView view, String url, JDDialog dialog) {
        this.view = view;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing first means the dialog is gone before the jump starts.
        dialog.dismiss();
        OrderJumpHelper.jumpByUri(view.getContext(), url);
    }
}
