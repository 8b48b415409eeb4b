/*
 * Dismiss listener for the cancel dialog that reports a cancel event whose label combines the
 * order's identifiers with the presenter's refund state. Nothing is sent unless the activity has a
 * tracking helper, loaded floor data and common parameters.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.DialogInterface;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

final class CancelDialogDismissListener implements DialogInterface.OnDismissListener {
    final NewOrderDetailActivity activity;

    CancelDialogDismissListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.activity.trackHelper != null && this.activity.floorData != null) {
            StringBuilder sb = new StringBuilder();
            // The inner label joins the refund tip id, the localized cancel text and the
            // presenter's stored reason position with underscores, e.g. tip 7 and position 2 give
            // "7_<cancel text>_2".
            sb.append(((OrderDetailPresenter) this.activity.getPresenter()).getState().applyForRefundEntity.tipId);
            sb.append("_");
            sb.append(this.activity.getString(R.string.order_detail_cancel));
            sb.append("_");
            sb.append(((OrderDetailPresenter) this.activity.getPresenter()).getState().reasonPosition);
            String reasonLabel = sb.toString();
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder labelBuilder = new StringBuilder();
                labelBuilder.append(commonParam.getOrderStatusId());
                labelBuilder.append("_");
                labelBuilder.append(commonParam.getOrderId());
                labelBuilder.append("_");
                // The final label is status_orderId_innerLabel, so status 3 and order 123 give
                // "3_123_7_<cancel text>_2".
                labelBuilder.append(reasonLabel);
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 19, "OrderCancelorRefund_Cancel", labelBuilder.toString());
            }
        }
    }
}
