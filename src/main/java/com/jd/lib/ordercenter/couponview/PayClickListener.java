/*
 * Handles the pay button of the coupon chooser. It records a pay-confirm click with the same
 * underscore-joined label as the exit button, then submits the order id with the selected coupon
 * ids. CouponPayCallback holds this listener so the posted result tasks can reach the dialog,
 * order, activity and success listener. The dialog is left open here and is closed by
 * PaySuccessTask.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;
import com.weltetia.common.BaseActivity;

final class PayClickListener implements View.OnClickListener {
    final CouponDialog dialog;
    final CouponInfo couponInfo;
    final BaseActivity activity;
    final Order order;
    final String selectedTip;
    /**
     * Fields are package-visible because CouponPayCallback and its posted tasks read them
     * directly.
     */
    final CouponDialog.OnPaySuccessListener onPaySuccessListener;
    final MtaPackage mtaPackage;

    PayClickListener(CouponDialog dialog, CouponInfo couponInfo, BaseActivity baseActivity, Order order, String selectedTip, CouponDialog.OnPaySuccessListener onPaySuccessListener, MtaPackage mtaPackage) {
        this.dialog = dialog;
        this.couponInfo = couponInfo;
        activity = baseActivity;
        this.order = order;
        this.selectedTip = selectedTip;
        this.onPaySuccessListener = onPaySuccessListener;
        this.mtaPackage = mtaPackage;
    }

    public void onClick(View view) {
        OrderCouponInfo orderCouponInfo = couponInfo.orderInfo;
        // Without order info nothing is tracked and nothing is submitted, so the button does
        // nothing.
        if (orderCouponInfo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(orderCouponInfo.orderId);
            sb.append("_");
            // "1" marks the order detail page as the source; other values count as the order list.
            sb.append(TextUtils.equals(order.paySourceId, "1") ? "orderdetail" : "orderlist");
            sb.append("_");
            sb.append(MtaStats.toSafeString(orderCouponInfo.price));
            sb.append("_");
            sb.append(MtaStats.toSafeString(orderCouponInfo.yushouBargin));
            sb.append("_");
            sb.append(MtaStats.toSafeString(orderCouponInfo.shouldBalanceTip));
            sb.append("_");
            sb.append(MtaStats.toSafeString(orderCouponInfo.fee));
            String orderParam = sb.toString();
            // Coupon fields are appended as they are, not through toSafeString like the order
            // fields.
            String couponParam = orderCouponInfo.selectedCouponSize + "_" + orderCouponInfo.couponDiscount + "_" + orderCouponInfo.actualBalanceTip;
            //点击支付埋点
            MtaTracker.trackClick(activity, "OrderSettleAccounts_PayConfirm", orderParam + "_" + couponParam + "_" + MtaStats.toSafeString(selectedTip) + "_" + MtaStats.toSafeString(orderCouponInfo.selectedCouponSizeTip), "OrderCenter_SettleAccounts");
            // The selected coupon ids are read from orderCouponInfo at click time.
            CouponPayHelper.submitCouponOrder(orderCouponInfo.orderId, orderCouponInfo.selectedCouponIds, new CouponPayCallback(this, orderCouponInfo));
        }
    }
}
