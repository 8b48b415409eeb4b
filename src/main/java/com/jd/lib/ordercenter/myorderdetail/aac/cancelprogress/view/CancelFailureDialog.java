/*
 * Shows a one-button dialog when the cancel-progress request fails. The dialog uses the failure's
 * message, or a default string when that message is missing. Its button runs
 * FailureDialogClickListener, which closes both the dialog and the page.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressFailure;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * desc：请求异常的弹框
 */
public final class CancelFailureDialog implements CancelFailureView {
    @Override
    public void showFailure(JDLifecycleBaseActivity activity, CancelProgressFailure failure) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = "";
        if (failure != null) {
            message = failure.message;
        }
        // Covers a null failure and a null or empty message alike, e.g. failure.message = "" shows
        // the default text.
        if (TextUtils.isEmpty(message)) {
            message = activity.getResources().getString(R.string.lib_order_center_cancel_progress_failed_msg);
        }
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(activity, message, activity.getResources().getString(R.string.lib_oc_ok));
        dialog.setOnLeftButtonClickListener(new FailureDialogClickListener(this, dialog, activity));
        dialog.show();
    }
}
