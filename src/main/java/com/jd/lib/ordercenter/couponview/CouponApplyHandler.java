/*
 * Receives the coupon picker's outcome and writes it back into the order and the summary panel.
 * The chain parent.parent.parent climbs through ApplySuccessTask, CouponApplyAdapter and
 * SubmitClickListener to reach the shared CouponInfoView and OrderCouponInfo. Because
 * SubmitClickListener reads that same OrderCouponInfo on every tap, the selection stored here is
 * what the next coupon query starts from.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;
import android.view.View;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.couponview.bean.FeeList;

import java.util.List;

/*
 * PresaleCouponView callback for closing the panel and for applying a selection.
 * Updates the order info and the parent view's coupon display and pricing info.
 */
final class CouponApplyHandler implements CouponInfoView.CouponApplyCallback {

    final ApplySuccessTask parent;

    CouponApplyHandler(ApplySuccessTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onApplyFailed() {
        // Dismissal only hides the picker and repeats the summary exposure with the unchanged
        // selection tip. No order field is touched.
        parent.parent.parent.couponView.presaleCouponView.setVisibility(View.GONE);
        MtaStats.sendExposureWithLabel(parent.parent.parent.couponView.context,
                13,
                "OrderSettleAccounts_CouponsExpo",
                parent.parent.parent.orderInfo.orderId + "_" + MtaStats.toSafeString(parent.parent.parent.orderInfo.selectedCouponSizeTip));
    }

    @Override
    public final void onApplied(JDJSONArray selectedCouponIds, String actualBalanceTip, String actualBalance,
                                String couponDiscount, String couponPrice, String selectedCouponSizeTip,
                                String shouldBalanceTip, List<FeeList> feeList, String fee) {
        parent.parent.parent.orderInfo.selectedCouponIds = selectedCouponIds;
        parent.parent.parent.orderInfo.actualBalance = actualBalance;
        parent.parent.parent.orderInfo.selectedCouponSizeTip = selectedCouponSizeTip;
        parent.parent.parent.orderInfo.couponDiscount = couponDiscount;
        parent.parent.parent.orderInfo.actualBalanceTip = actualBalanceTip;
        // An empty shouldBalanceTip keeps the previous payable value and text; fee below follows
        // the same rule. A null selectedCouponIds still replaces the stored ids above, but it
        // leaves selectedCouponSize at its old value.
        if (!TextUtils.isEmpty(shouldBalanceTip)) {
            parent.parent.parent.orderInfo.shouldBalanceTip = shouldBalanceTip;
            parent.parent.parent.couponView.shouldPayPrice.setText(shouldBalanceTip);
        }
        if (selectedCouponIds != null) {
            parent.parent.parent.orderInfo.selectedCouponSize = selectedCouponIds.size();
        }
        if (!TextUtils.isEmpty(fee)) {
            parent.parent.parent.orderInfo.fee = fee;
        }
        // These three texts are set without an emptiness check, unlike the constructor, so an
        // empty value blanks the text while the view's visibility stays unchanged.
        parent.parent.parent.couponView.couponLabel.setText(selectedCouponSizeTip);
        parent.parent.parent.couponView.orderMoney.setText(actualBalanceTip);
        parent.parent.parent.couponView.couponPrice.setText(couponPrice);
        parent.parent.parent.couponView.presaleCouponView.setVisibility(View.GONE);
        // A non-null list replaces the stored fee list and re-renders the rows. renderFeeList
        // clears the old rows first, so rows are not duplicated; a null list keeps the current
        // rows.
        if (feeList != null) {
            parent.parent.parent.couponView.couponInfo.feeList = feeList;
            parent.parent.parent.couponView.renderFeeList(parent.parent.parent.couponView.couponInfo);
        }
        // Uses the newly applied tip, so the event reflects the selection just made.
        MtaStats.sendExposureWithLabel(parent.parent.parent.couponView.context,
                13,
                "OrderSettleAccounts_CouponsExpo",
                parent.parent.parent.orderInfo.orderId + "_" + MtaStats.toSafeString(selectedCouponSizeTip));
    }
}
