/*
 * Handles a tap on the QR code in the order status tip. It opens the floor data's qrcodeUrl and,
 * when qrcodeType is "5", also posts a refresh event carrying jumpParam.
 */
package com.jd.lib.ordercenter.neworderdetail.view;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.platformentity.NewOrderStateFloorData;

/**
 * 二维码点击
 */
final class QrCodeClickListener implements View.OnClickListener {
    final NewOrderStatusTipView tipView;
    final NewOrderStateFloorData floorData;
    final FloorViewBinder orderDetailHelper;
    final String jumpParam;

    QrCodeClickListener(NewOrderStatusTipView tipView, NewOrderStateFloorData floorData, FloorViewBinder orderDetailHelper, String jumpParam) {
        this.tipView = tipView;
        this.floorData = floorData;
        this.orderDetailHelper = orderDetailHelper;
        this.jumpParam = jumpParam;
    }

    @Override
    public void onClick(View v) {
        OrderJumpHelper.jumpByUri(tipView.context, floorData.qrcodeUrl);
        // The refresh is posted after the jump. Because the literal is on the left, a null
        // qrcodeType simply skips it, and jumpParam is passed as it is.
        if ("5".equals(floorData.qrcodeType)) {
            FloorViewBinder.postRefreshEvent(true, jumpParam);
        }
    }
}
