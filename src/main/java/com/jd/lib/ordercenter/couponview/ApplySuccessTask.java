/*
 * Runs on the main thread after the coupon-list query started from the summary panel succeeds. It
 * shows the embedded coupon picker, hands it the order's current selection together with a
 * CouponApplyHandler that writes any applied choice back, and binds the returned data. It then
 * stores how many coupons can and cannot be used and sends the page exposure event. The summary
 * view and order are reached through two parent hops: CouponApplyAdapter, then
 * SubmitClickListener.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

/*
 * Handles presale coupon list success: displays the coupon view, sets order params, and sends exposure MTA.
 */
final class ApplySuccessTask implements Runnable {

    final CouponApplyAdapter parent;
    final PresaleCouponData data;

    ApplySuccessTask(CouponApplyAdapter parent, PresaleCouponData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final void run() {
        parent.parent.couponView.presaleCouponView.setVisibility(View.VISIBLE);
        // The handler is built around this task so that, after the user applies or dismisses, it
        // can climb back to the same CouponInfoView and OrderCouponInfo.
        parent.parent.couponView.presaleCouponView.setOrderParams(
                parent.parent.orderInfo.orderId,
                parent.parent.orderInfo.selectedCouponIds,
                parent.parent.orderInfo.shouldBalance,
                parent.parent.orderInfo.freight,
                parent.parent.orderInfo.freight,
                new CouponApplyHandler(this));
        parent.parent.couponView.presaleCouponView.bindCouponData(data);
        // Each count is overwritten only when its list is present. Otherwise the value from an
        // earlier success, or the initial 0, is kept and shows up in the label below.
        if (data != null && data.couponList != null) {
            if (data.couponList.canUsedCouponList != null) {
                parent.parent.couponView.canUsedCount = data.couponList.canUsedCouponList.size();
            }
            if (data.couponList.notCanUsedCouponList != null) {
                parent.parent.couponView.notCanUsedCount = data.couponList.notCanUsedCouponList.size();
            }
        }
        // Example label: orderId "123", 2 usable and 1 unusable coupon give "123_2_1_" followed by
        // the safe form of the selected-size tip.
        MtaStats.sendExposureWithLabel(parent.parent.couponView.context,
                14,
                "OrderCoupons_PV",
                parent.parent.orderInfo.orderId + "_" + parent.parent.couponView.canUsedCount + "_" + parent.parent.couponView.notCanUsedCount + "_" + MtaStats.toSafeString(parent.parent.orderInfo.selectedCouponSizeTip));
    }
}
