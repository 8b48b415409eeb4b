/*
 * Click handler bound to one dialog instance: every click dismisses that dialog, whichever view
 * was clicked.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * 催单规则弹窗“我知道了”
 */
final class RuleDialogClickListener implements View.OnClickListener {
    final MyOrderUrgeActivity activity;
    final JDDialog dialog;

    RuleDialogClickListener(MyOrderUrgeActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
