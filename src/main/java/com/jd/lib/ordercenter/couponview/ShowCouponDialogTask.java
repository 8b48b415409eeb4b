/*
 * Shows the loaded coupons. It fills the dialog through showCouponList, shows the dialog if it
 * isn't already visible, then sends a page exposure labelled with order fields. A null couponInfo
 * does nothing.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;
import com.weltetia.common.BaseActivity;

final class ShowCouponDialogTask implements Runnable {
    final CouponLoadCallback callback;
    final CouponInfo couponInfo;
    final BaseActivity activity;

    ShowCouponDialogTask(CouponLoadCallback couponLoadCallback, CouponInfo couponInfo, BaseActivity baseActivity) {
        callback = couponLoadCallback;
        this.couponInfo = couponInfo;
        activity = baseActivity;
    }

    @Override
    public void run() {
        if (couponInfo != null) {
            callback.dialog.showCouponList(couponInfo, callback.order, callback.mtaPackage, callback.onPaySuccessListener);
            // Keeps a second load on an already visible dialog from calling show again.
            if (!callback.dialog.isShowing()) {
                callback.dialog.show();
            }

            // Stays "NULL" when order info is missing, so the exposure is still sent.
            String str = "NULL";
            String paySourceId = TextUtils.equals(callback.order.paySourceId, "1") ? "orderdetail" : "orderlist";
            if (couponInfo.orderInfo != null) {
                OrderCouponInfo orderCouponInfo = couponInfo.orderInfo;
                String price = orderCouponInfo != null ? orderCouponInfo.price : "";
                String yushouBargin = orderCouponInfo.yushouBargin;
                String shouldBalanceTip = orderCouponInfo.shouldBalanceTip;
                // Label order: orderId, page source ("orderdetail" when paySourceId is "1", else
                // "orderlist"), price, yushouBargin, shouldBalanceTip and fee. This matches the
                // first part of the click labels.
                str = orderCouponInfo.orderId + "_" + paySourceId + "_" + MtaStats.toSafeString(price) + "_" + MtaStats.toSafeString(yushouBargin) + "_" + MtaStats.toSafeString(shouldBalanceTip) + "_" + MtaStats.toSafeString(orderCouponInfo.fee);
            }
            //埋曝光
            MtaStats.sendExposureWithLabel(activity, 13, "OrderSettleAccounts_PV", str);
        }
    }
}
