/*
 * On click, packs the order into a TitledCountInfo with a count of one and starts the urge flow
 * with the order type and status.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;

/**
 * 催单: 订单号放 title, 商家 id 放 content
 */
final class UrgeClickListener implements View.OnClickListener {
    private final LogisticsOrderDetail detail;

    UrgeClickListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        TitledCountInfo info = new TitledCountInfo();
        info.count = 1;
        info.title = detail.orderId;
        info.content = detail.venderId;
        // The detail itself is passed as the first argument to OrderDetailLauncher.urgeOrder.
        OrderDetailLauncher.urgeOrder(detail, info, detail.orderType, detail.orderStatus);
    }
}
