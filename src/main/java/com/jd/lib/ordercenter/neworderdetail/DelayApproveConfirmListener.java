/*
 * Confirm handler for the delayed-delivery approval dialog: it reports the click, reloads the
 * order through the presenter and dismisses the dialog. The reload and dismissal happen whether or
 * not reporting ran.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.weltetia.common.ui.JDDialog;

final class DelayApproveConfirmListener implements View.OnClickListener {
    final JDDialog dialog;
    final NewOrderDetailActivity activity;

    DelayApproveConfirmListener(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reporting requires both the tracking helper and floor data, and is skipped silently when
        // common parameters are absent.
        if (this.activity.trackHelper != null && this.activity.floorData != null) {
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(commonParam.getOrderStatusId());
                sb.append("_");
                sb.append(commonParam.getOrderId());
                // The label is orderStatusId_orderId, e.g. status 4 and order 123 give "4_123".
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_DelayDeliveryApproveConfirm_New", sb.toString());
            }
        }
        ((OrderDetailPresenter) this.activity.getPresenter()).reload();
        this.dialog.dismiss();
    }
}
