/*
 * Handles taps on the coupon row of CouponInfoView. Unless the order's resultCode is "1", it
 * queries coupons for the current selection and records a click event. The answer comes back
 * through CouponApplyAdapter, which posts to the view and opens the picker. The listener holds the
 * same OrderCouponInfo that CouponApplyHandler updates, so each tap queries with the last applied
 * selection.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;

final class SubmitClickListener implements View.OnClickListener {

    final CouponInfoView couponView;
    final CouponInfo info;
    final OrderCouponInfo orderInfo;

    SubmitClickListener(CouponInfoView couponView, CouponInfo info, OrderCouponInfo orderInfo) {
        this.couponView = couponView;
        this.info = info;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onClick(View view) {
        if (info != null) {
            // Matches the constructor, which hides the coupon-list entry for this code. The tap is
            // dropped with no query and no tracking.
            if (TextUtils.equals(info.resultCode, "1")) {
                return;
            }
            if (this.orderInfo != null) {
                MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
                // The fee list is read from the view's couponInfo, whose list CouponApplyHandler
                // replaces, so the latest fees are sent. Freight fills the last string slot.
                CouponPayHelper.queryPresaleCoupons(this.orderInfo.orderId,
                        this.orderInfo.selectedCouponIds,
                        this.orderInfo.shouldBalance,
                        this.couponView.couponInfo.feeList,
                        this.orderInfo.freight,
                        new CouponApplyAdapter(this, mtaReporter));
                // The click is tracked immediately after the query starts, without waiting for its
                // result.
                MtaTracker.trackClick(this.couponView.context,
                        "OrderSettleAccounts_Coupons",
                        this.orderInfo.orderId + "_" + MtaStats.toSafeString(this.orderInfo.selectedCouponSizeTip),
                        "OrderCenter_SettleAccounts");
            }
        }
    }
}
