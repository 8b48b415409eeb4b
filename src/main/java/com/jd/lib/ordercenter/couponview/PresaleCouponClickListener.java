/*
 * One click handler for the coupon dialog, shared by all of its clickable views and branching on
 * view id. It reads and writes package-private PresaleCouponView state: scroll positions, selected
 * ids and loading views. It reports the user's choice through the view's apply callback. Each
 * branch sends a click event before it acts.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

final class PresaleCouponClickListener implements View.OnClickListener {
    final PresaleCouponView view;

    PresaleCouponClickListener(PresaleCouponView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The ids come from the ordercenter R class. Views without a matching branch fall through
        // with no action.
        int id = v.getId();
        if (id == R.id.back_icon) {// 返回区域
            MtaTracker.trackClick(view.context, "OrderCoupons_Back", view.orderId, "OrderCenter_Coupons");
            if (view.callback != null) {
                view.callback.onApplyFailed();
            }
            // Closing also removes any loading animation and drops the reference to it, so a later
            // showLoading starts fresh.
            if (view.loadingContainer != null) {
                view.loadingContainer.removeAllViews();
                view.loadingView = null;
                view.loadingContainer.setVisibility(View.GONE);
            }
        } else if (id == R.id.coupon_explain) {//使用须知区域
            MtaTracker.trackClick(view.context, "OrderCoupons_UseRead", view.orderId, "OrderCenter_Coupons");
            OrderJumpHelper.openWebPage(view.context, view.couponList.useinfoUrl);
        } else if (id == R.id.select_coupon_canuse) {//可用
            MtaTracker.trackClick(view.context, "OrderCoupons_Usable", view.orderId, "OrderCenter_Coupons");
            if (!view.canUseSelected) {//只能点击不能使用的tab	时进行切換
                // Before switching tabs, the first visible row's adapter position and top offset
                // are saved, so the outgoing list's scroll state can be stored. Nothing happens
                // when the tapped tab is already shown.
                View current = view.layoutManager.getChildAt(0);
                if (current != null) {
                    view.canUseOffset = current.getTop();
                    view.canUsePosition = view.layoutManager.getPosition(current);
                }
                view.showCouponList(true);
            }
        } else if (id == R.id.select_coupon_no_canuse) {//不可用
            MtaTracker.trackClick(view.context, "OrderCoupons_Unusable", view.orderId, "OrderCenter_Coupons");
            if (view.canUseSelected) {
                View current = view.layoutManager.getChildAt(0);
                if (current != null) {
                    view.noCanUseOffset = current.getTop();
                    view.noCanUsePosition = view.layoutManager.getPosition(current);
                }
                view.showCouponList(false);
            }
        } else if (id == R.id.btn_comfirm) {//确认按钮
            // Counts fall back to 0 when either list is null.
            int canUseSize = view.canUsedCoupons != null ? view.canUsedCoupons.size() : 0;
            int selectSize = view.selectedCouponIds != null ? view.selectedCouponIds.size() : 0;
            String couponIdStr = "";
            if (view.selectedCouponIds != null) {
                // Joins the ids with "-" and no trailing separator. For example, ids 11, 22 and 33
                // give "11-22-33", and a single id gives "11".
                for (int i = 0; i < view.selectedCouponIds.size(); i++) {
                    if (i == (view.selectedCouponIds.size() - 1)) {
                        couponIdStr += view.selectedCouponIds.get(i);
                    } else {
                        couponIdStr += view.selectedCouponIds.get(i) + "-";
                    }
                }
            }
            // Event label of orderId, freight, usable count, selected count and the id string
            // joined by "_". For example, order 9 with freight "NULL", 4 usable and 2 chosen gives
            // "9_NULL_4_2_11-22".
            String label = MtaStats.toSafeString(view.orderId) + "_" + MtaStats.toSafeString(view.freightValue) + "_" + canUseSize + "_" + selectSize + "_" + MtaStats.toSafeString(couponIdStr);
            MtaTracker.trackClick(view.context, "OrderCoupons_Confirm", label, "OrderCenter_Coupons");
            // Hands the selected ids and the amounts and tips from the last bound couponData to
            // the caller. Confirm is only wired after bindCouponData has set couponData.
            if (view.callback != null) {
                view.callback.onApplied(view.selectedCouponIds, view.couponData.actualBalanceTip, view.couponData.actualBalance
                        , view.couponData.couponDiscount, view.couponData.couponDiscountTip, view.couponData.selectedCouponSizeTip,
                        view.couponData.shouldBalanceTip, view.couponData.feeList, view.couponData.fee);
            }
        }
    }
}
