/*
 * Confirm handler for deleting an order: it asks the interactor to delete, closes the dialog, then
 * reports the confirmation.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.weltetia.common.ui.JDDialog;

final class DeleteOrderConfirmListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    DeleteOrderConfirmListener(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((NewOrderDetailPresenter) ((OrderDetailPresenter) this.activity.getPresenter()).mInteractor).deleteOrder();
        // The delete call and dismissal run before, and regardless of, the reporting checks below.
        this.dialog.dismiss();
        if (this.activity.trackHelper != null && this.activity.floorData != null) {
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                // The label is orderStatusId_orderId built by string concatenation, e.g. status 5
                // and order 123 give "5_123".
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_DeleteConfirm_New", commonParam.getOrderStatusId() + "_" + commonParam.getOrderId());
            }
        }
    }
}
