/*
 * Confirm side of the confirm-receipt dialog: it closes the dialog, then asks the presenter to
 * confirm receipt.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.ui.JDDialog;

/**
 * 确认收货弹窗：确认收货
 */
final class ReceiveConfirmListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final JDDialog dialog;

    ReceiveConfirmListener(OrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request is sent, so it is gone whether the confirmation
        // succeeds or fails.
        dialog.dismiss();
        ((OrderDetailPresenter) activity.getPresenter()).confirmReceipt();
    }
}
