/*
 * Single-button handler for the dialog built by CancelFailureDialog. It holds that dialog and its
 * activity and acts only on them.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

// 点击确定后关闭弹框并结束页面
final class FailureDialogClickListener implements View.OnClickListener {
    final CancelFailureDialog owner;
    final JDDialog dialog;
    final JDLifecycleBaseActivity activity;

    FailureDialogClickListener(CancelFailureDialog cancelFailureDialog, JDDialog jDDialog, JDLifecycleBaseActivity jDLifecycleBaseActivity) {
        this.owner = cancelFailureDialog;
        this.dialog = jDDialog;
        this.activity = jDLifecycleBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Dismisses the dialog before finishing the activity that hosts it.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
