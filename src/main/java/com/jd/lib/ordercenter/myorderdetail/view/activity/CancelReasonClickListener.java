/*
 * Applies a chosen refund reason when the dialog's confirm button is pressed. It tracks the click,
 * writes the reason text and index into the activity, and refreshes the submit state. It then
 * posts work to the activity to move focus and close the dialog.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;

final class CancelReasonClickListener implements View.OnClickListener {
    final CancelReasonListener parent;
    final int index;
    final String reason;

    CancelReasonClickListener(CancelReasonListener parent, int index,String reason) {
        this.parent = parent;
        this.index = index;
        this.reason = reason;
    }

    @Override
    public final void onClick(View v) {
        // 点击‘确认’按钮埋点
        MtaTracker.trackClick(parent.activity,
                "OrderCancelorRefund_Confirm",
                parent.activity.getViewModel().getOrderStatusId() + "_"
                        + parent.activity.getViewModel().getOrderId() + "_"
                        + parent.activity.getViewModel().getApplyForRefundEntity().tipId + "_"
                        + parent.activity.getString(R.string.apply_for_refund_title) + "_"
                        + index, "OrderCenter_CancelorRefund");
        parent.activity.reasonSelect.setText(reason);
        parent.activity.reasonId = index;
        // Runs after reasonId is assigned, so the submit state is computed with the new reason.
        parent.activity.updateSubmitState();
        // With no refund type list, a ReasonInputFocusRunnable is posted with a delay argument of
        // 300, putting the keyboard on the reason field after the choice. Otherwise focus is left
        // alone.
        if (parent.activity.getViewModel().getApplyForRefundEntity().refundTypeList == null) {
            // 退款类型为空时，选取原因后自动让光标跳转到退款原因输入框
            parent.activity.post(new ReasonInputFocusRunnable(this), 300);
        }
        // 点击确认之后，退款原因弹窗自动关闭
        parent.activity.post(new CancelDialogCloseRunnable(this));
    }
}
