/*
 * Handler for the accepting choice of the delayed-delivery popup: it asks the interactor to delay
 * receipt using the type carried by the receipt entity, reports the click and closes the dialog.
 * The request is issued first, so it goes out even when the reporting checks fail.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.bean.DelayReceiptBusinessEntity;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.weltetia.common.ui.JDDialog;

final class DelayDeliveryConfirmListener implements View.OnClickListener {
    /**
     * Entity supplied at dialog creation; only its delayReceiptType is read, and it must be
     * non-null by the time the button is clicked.
     */
    final DelayReceiptBusinessEntity receiptEntity;
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    DelayDeliveryConfirmListener(NewOrderDetailActivity activity, DelayReceiptBusinessEntity entity, JDDialog dialog) {
        this.activity = activity;
        this.receiptEntity = entity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((NewOrderDetailPresenter) ((OrderDetailPresenter) this.activity.getPresenter()).mInteractor).delayReceipt(this.receiptEntity.delayReceiptType);
        if (this.activity.floorData != null && this.activity.trackHelper != null) {
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(commonParam.getOrderId());
                sb.append("_");
                sb.append(commonParam.getOrderType());
                sb.append("_");
                sb.append(commonParam.getSendPay());
                // Same orderId_orderType_sendPay label as the refusal handler, told apart only by
                // the event id.
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_DelayDeliveryPopupYes_New", sb.toString());
            }
        }
        this.dialog.dismiss();
    }
}
