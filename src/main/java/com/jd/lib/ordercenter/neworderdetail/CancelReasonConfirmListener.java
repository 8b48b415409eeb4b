/*
 * Confirm handler of the cancel-reason dialog: it reports the confirmation, closes the bottom
 * dialog, shows progress and asks the interactor to cancel the order. The reason code captured at
 * selection time only feeds the report label; the cancel request reads the reason position from
 * presenter state instead.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

// Confirm button click for the cancel reason dialog
final class CancelReasonConfirmListener implements View.OnClickListener {
    final int reasonCode;
    final CancelReasonCallback parent;

    CancelReasonConfirmListener(CancelReasonCallback parent, int reasonCode) {
        this.parent = parent;
        this.reasonCode = reasonCode;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append(((OrderDetailPresenter) parent.activity.getPresenter()).getState().applyForRefundEntity.tipId);
        sb.append("_");
        sb.append(parent.activity.getString(R.string.order_detail_cancel));
        sb.append("_");
        sb.append(reasonCode);
        // The label part is tipId_<cancel text>_reasonCode; it is built before the tracking
        // checks, so it is assembled on every click even when nothing is reported.
        String reasonLabel = sb.toString();
        if (parent.activity.floorData != null && parent.activity.trackHelper != null) {
            NewOrderDetailActivity newOrderDetailActivity = parent.activity;
            CommonParam commonParam = parent.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder labelBuilder = new StringBuilder();
                labelBuilder.append(commonParam.getOrderStatusId());
                labelBuilder.append("_");
                labelBuilder.append(commonParam.getOrderId());
                labelBuilder.append("_");
                labelBuilder.append(reasonLabel);
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 19, "OrderCancelorRefund_Confirm", labelBuilder.toString());
            }
        }
        parent.activity.bottomDialog.dismiss();
        parent.activity.showProgress();
        // The cancel request is sent only when floor data and common parameters exist, and the
        // order type passed along comes from those parameters.
        if (parent.activity.floorData != null && parent.activity.floorData.mCommonParam != null) {
            OrderDetailPresenter presenter = (OrderDetailPresenter) parent.activity.getPresenter();
            int orderType = parent.activity.floorData.mCommonParam.getOrderType();
            ((NewOrderDetailPresenter) presenter.mInteractor).cancelOrder(presenter.getState().reasonPosition, orderType);
        }
    }
}
