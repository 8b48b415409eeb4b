/*
 * Confirm side of the delete-order dialog: it closes the dialog and asks the presenter to delete
 * the order.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.ui.JDDialog;

/**
 * 删除订单弹窗：删除
 */
final class DeleteRightListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final JDDialog dialog;

    DeleteRightListener(OrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request is sent, so it is gone whether or not the deletion
        // succeeds.
        dialog.dismiss();
        ((OrderDetailPresenter) activity.getPresenter()).deleteOrder();
    }
}
