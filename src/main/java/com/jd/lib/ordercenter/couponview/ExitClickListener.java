/*
 * Handles the cancel button of the coupon chooser. It closes the dialog, and the dismiss listener
 * set in loadCouponInfo then clears the shared instance. It records an exit click only when order
 * info is present.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;
import com.weltetia.common.BaseActivity;

final class ExitClickListener implements View.OnClickListener {
    final CouponDialog dialog;
    final CouponInfo couponInfo;
    final BaseActivity activity;
    final Order order;
    final String selectedTip;

    ExitClickListener(CouponDialog dialog, CouponInfo couponInfo, BaseActivity baseActivity, Order order, String selectedTip) {
        this.dialog = dialog;
        this.couponInfo = couponInfo;
        activity = baseActivity;
        this.order = order;
        this.selectedTip = selectedTip;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        OrderCouponInfo orderCouponInfo = couponInfo.orderInfo;
        if (orderCouponInfo != null) {
            // paySourceId "1" marks the order detail page as the source; any other value, null
            // included, is labelled as the order list.
            String paySourceId = TextUtils.equals(order.paySourceId, "1") ? "orderdetail" : "orderlist";
            // The label joins, with underscores and in this order: orderId, source, price,
            // yushouBargin, shouldBalanceTip and fee, then selectedCouponSize, couponDiscount and
            // actualBalanceTip. Next come the selectedTip captured when the chooser was built and
            // the current selectedCouponSizeTip. This is the same order PayClickListener uses.
            String param = orderCouponInfo.orderId + "_" + paySourceId + "_" + MtaStats.toSafeString(orderCouponInfo.price) + "_" + MtaStats.toSafeString(orderCouponInfo.yushouBargin) + "_" + MtaStats.toSafeString(orderCouponInfo.shouldBalanceTip) + "_" + MtaStats.toSafeString(orderCouponInfo.fee);
            String couponParam = orderCouponInfo.selectedCouponSize + "_" + orderCouponInfo.couponDiscount + "_" + orderCouponInfo.actualBalanceTip;
            //退出点击埋点
            MtaTracker.trackClick(activity, "OrderSettleAccounts_Exit", param + "_" + couponParam + "_" + MtaStats.toSafeString(selectedTip) + "_" + MtaStats.toSafeString(orderCouponInfo.selectedCouponSizeTip), "OrderCenter_SettleAccounts");
        }
    }
}
