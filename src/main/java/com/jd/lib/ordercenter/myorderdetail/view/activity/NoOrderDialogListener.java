/*
 * Closes the dialog, then finishes the activity, so the page does not stay open once the order
 * turns out not to exist.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.ui.JDDialog;

/**
 * 订单不存在弹窗：关闭页面
 */
final class NoOrderDialogListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final JDDialog dialog;

    NoOrderDialogListener(OrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
