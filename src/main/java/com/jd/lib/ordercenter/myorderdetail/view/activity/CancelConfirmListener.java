/*
 * Cancels the order with the reason stored on the clicked view and the cancelType fixed when the
 * listener was built. The dialog is dismissed before the presenter's confirmCancel is called.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.ui.JDBottomDialog;

/**
 * 取消弹窗确认：按选中的原因取消订单
 */
final class CancelConfirmListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final int cancelType;
    final JDBottomDialog dialog;

    CancelConfirmListener(OrderDetailActivity activity, int cancelType, JDBottomDialog dialog) {
        this.activity = activity;
        this.cancelType = cancelType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no String tag, for example if no reason was picked, an empty string is sent as the
        // reason instead of null.
        String reason = v.getTag() instanceof String ? (String) v.getTag() : "";
        dialog.dismiss();
        ((OrderDetailPresenter) activity.getPresenter()).confirmCancel(cancelType, reason);
    }
}
