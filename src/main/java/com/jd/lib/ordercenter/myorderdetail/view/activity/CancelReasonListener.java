/*
 * Reacts to the reason list's selection callback by enabling or disabling the dialog's confirm
 * button and storing the chosen index in the view model.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.TextUtils;

import com.jd.lib.ordercenter.myorderdetail.adapter.RefundReasonAdapter;

final class CancelReasonListener implements RefundReasonAdapter.OnReasonSelectedListener {
    final ApplyForRefundActivity activity;

    CancelReasonListener(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReasonSelected(String reason, final int index) {
        // An empty reason disables confirm and stores -1 in place of an index.
        if (TextUtils.isEmpty(reason)) {
            activity.reasonConfirmButton.setEnabled(false);
            activity.getViewModel().setCancelReasonId(-1);
        } else {
            activity.getViewModel().setCancelReasonId(index);
            activity.reasonConfirmButton.setEnabled(true);
            // Each selection installs a fresh click listener carrying this reason and index,
            // replacing the one set on the button before.
            activity.reasonConfirmButton.setOnClickListener(new CancelReasonClickListener(this,index,reason));
            // The dismiss tracker is attached only while the dialog is showing.
            if (activity.reasonDialog != null && activity.reasonDialog.isShowing()) {
                activity.reasonDialog.setOnDismissListener(new CancelDialogDismissListener(this, index));
            }
        }
    }
}
