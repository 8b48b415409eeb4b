/*
 * Opens the stored URL through CommonBridge when its view is clicked. It then records a click
 * whose parameter is the order status id and order id joined by an underscore.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

import com.weltetia.common.utils.CommonBridge;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class RepairRefundClickListener implements View.OnClickListener {
    final ApplyForRefundActivity activity;
    final String jumpUrl;


    RepairRefundClickListener(ApplyForRefundActivity activity, String jumpUrl) {
        this.activity = activity;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public final void onClick(View v) {
        CommonBridge.goToMWithUrl(activity, jumpUrl);
        JDMtaUtils.onClickWithPageId(activity, "OrderRefund_RefundInfo", activity.getClass().getName(),
                activity.getViewModel().getOrderStatusId() + "_"
                        + activity.getViewModel().getOrderId(), "OrderCenter_Refund");
    }
}
