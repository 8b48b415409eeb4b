/*
 * Handles a tap on an interest point in the order status view: for some operation types it first
 * asks the detail page to refresh, then opens the point's URL and reports the click with the
 * point's own tracking name and parameters.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InterestPointData;

/**
 * the interest point item click listener
 */
final class InterestPointClickListener implements View.OnClickListener {
    final OrderStatusInterestPointView pointView;
    final InterestPointData pointData;
    final FloorViewBinder orderDetailHelper;
    final String jumpParam;

    InterestPointClickListener(OrderStatusInterestPointView pointView, InterestPointData pointData, FloorViewBinder orderDetailHelper, String jumpParam) {
        this.pointView = pointView;
        this.pointData = pointData;
        this.orderDetailHelper = orderDetailHelper;
        this.jumpParam = jumpParam;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals accepts null, so a missing optType skips the refresh. A refresh is
        // posted only when a binder exists and jumpParam is non-empty.
        if (TextUtils.equals(pointData.optType, "3") || TextUtils.equals(pointData.optType, "5")) {
            // 刷新数据
            if (orderDetailHelper != null && !TextUtils.isEmpty(jumpParam)) {
                FloorViewBinder.postRefreshEvent(true, jumpParam);
            }
        }

        OrderJumpHelper.jumpByUri(pointView.context, pointData.url);

        // mta 上报
        MtaStats.sendClickWithLabel(pointView.context, 10, pointData.clickPoint, pointData.clickParam);
    }
}
