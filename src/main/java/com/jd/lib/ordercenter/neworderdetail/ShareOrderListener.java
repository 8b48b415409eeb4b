/*
 * Click handler for sharing an order: it reports the click and then opens the share URL it was
 * built with in a web page.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

final class ShareOrderListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    final String shareUrl;

    ShareOrderListener(NewOrderDetailActivity activity, String url) {
        this.activity = activity;
        this.shareUrl = url;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.trackHelper != null && this.activity.floorData != null) {
            NewOrderDetailActivity newOrderDetailActivity = this.activity;
            CommonParam commonParam = this.activity.floorData.mCommonParam;
            if (commonParam != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(commonParam.getOrderStatusId());
                sb.append("_");
                sb.append(commonParam.getOrderId());
                sb.append("_");
                sb.append(commonParam.getShareUrlType());
                // The label is status_orderId_shareUrlType, e.g. status 2 and order 99 give
                // "2_99_<shareUrlType>".
                MtaStats.sendClickWithLabel(newOrderDetailActivity, 10, "Orderdetail_ShareOrder_New", sb.toString());
            }
        }
        // The page opens even when reporting is skipped for lack of a tracking helper or order
        // data.
        OrderJumpHelper.openWebPage(this.activity, this.shareUrl);
    }
}
