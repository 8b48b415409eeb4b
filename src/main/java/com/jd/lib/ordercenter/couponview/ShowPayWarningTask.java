/*
 * Shows a two-button warning when coupon submission fails with a message: the left button only
 * closes it, and the right one closes it and opens payment for the order. The dialog is stored in
 * CouponDialog.confirmDialog, where those button listeners find it.
 */
package com.jd.lib.ordercenter.couponview;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialogFactory;

import android.text.TextUtils;
import android.view.View;

final class ShowPayWarningTask implements Runnable {
    final CouponPayCallback callback;
    final String message;
    final String leftButtonText;
    final String rightButtonText;

    ShowPayWarningTask(CouponPayCallback couponPayCallback, String message, String leftButtonText, String rightButtonText) {
        callback = couponPayCallback;
        this.message = message;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
    }

    @Override
    public void run() {
        final CouponDialog dialog = this.callback.payClickListener.dialog;
        final BaseActivity activity = dialog.getActivity();
        // All three strings must be non-empty; otherwise nothing is shown.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(leftButtonText) && !TextUtils.isEmpty(rightButtonText)) {
            // The dialog is built only when none exists yet, so later failures reuse it with the
            // text it was first built with. Without an activity none is built.
            if (dialog.confirmDialog == null && activity != null) {
                dialog.confirmDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, message, leftButtonText, rightButtonText);
            }
            if (dialog.confirmDialog != null) {
                // Listeners are set again on each run, including on a reused dialog.
                dialog.confirmDialog.setOnLeftButtonClickListener(new DismissDialogClickListener(dialog));
                dialog.confirmDialog.setOnRightButtonClickListener(createConfirmListener(activity));
                if (!dialog.confirmDialog.isShowing()) {
                    dialog.confirmDialog.show();
                }
            }
        }
    }

    private View.OnClickListener createConfirmListener(BaseActivity baseActivity) {
        CouponDialog dialog = this.callback.payClickListener.dialog;
        return new ConfirmOrderClickListener(dialog, baseActivity, this.callback.payClickListener.order, this.callback.payClickListener.mtaPackage);
    }
}
