/*
 * Confirm button of the in-stock-first dialog: closes it, then submits the in-stock-first request
 * through the order detail model.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.ui.JDDialog;

/**
 * 有货先发弹窗：申请有货先发
 */
final class StockRightListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final JDDialog dialog;

    StockRightListener(OrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first; the casts on the next line require the presenter to be an
        // OrderDetailPresenter whose detailModel is an OrderDetailModel.
        dialog.dismiss();
        ((OrderDetailModel) ((OrderDetailPresenter) activity.getPresenter()).detailModel).submitInStockFirst();
    }
}
