/*
 * Handler for the refusal choice of the delayed-delivery popup: it reports the refusal and closes
 * the dialog without sending any delay request.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.weltetia.common.ui.JDDialog;

final class DelayDeliveryCancelListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    DelayDeliveryCancelListener(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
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
                // The label is orderId_orderType_sendPay, e.g. order 123 and type 22 give
                // "123_22_<sendPay>".
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_DelayDeliveryPopupNo_New", sb.toString());
            }
        }
        // Dismissal is not gated by the reporting checks above.
        this.dialog.dismiss();
    }
}
