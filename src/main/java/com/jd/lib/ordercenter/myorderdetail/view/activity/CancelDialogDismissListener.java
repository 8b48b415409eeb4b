/*
 * Records a tracking click when the refund reason dialog is dismissed. Its single parameter joins
 * these with underscores: the view model's order status id, order id, tip id, the cancel label
 * text, and the reason index captured when the listener was attached.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.DialogInterface;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;

final class CancelDialogDismissListener implements DialogInterface.OnDismissListener {
    final CancelReasonListener parent;
    /**
     * Index fixed when CancelReasonListener attached this listener; a later selection changes it
     * only by attaching a new listener.
     */
    final int index;

    CancelDialogDismissListener(CancelReasonListener parent,int index) {
        this.parent = parent;
        this.index=index;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 弹窗关闭埋点
        MtaTracker.trackClick(parent.activity,
                "OrderCancelorRefund_Cancel",
                parent.activity.getViewModel().getOrderStatusId() + "_"
                        + parent.activity.getViewModel().getOrderId() + "_"
                        + parent.activity.getViewModel().getApplyForRefundEntity().tipId + "_"
                        + parent.activity.getString(R.string.order_detail_cancel) + "_"
                        + index, "OrderCenter_CancelorRefund");
    }
}
