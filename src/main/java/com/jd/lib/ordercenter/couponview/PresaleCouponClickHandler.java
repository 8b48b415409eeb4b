/*
 * Reacts to a tap on a coupon inside PresaleCouponView. It toggles the coupon's id in the view's
 * selectedCouponIds, logs the click, redraws the list and records the scroll position. It then
 * re-queries coupons with the new selection, and the updated prices and availability come back
 * through CouponResultPoster. The order matters: the list is refreshed before the first child is
 * read, and the query copies selectedCouponIds only after the toggle.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

import java.util.ArrayList;

/*
 * Handles PresaleCouponView item click events via CanUsedCouponAdapter.OnCouponSelectListener.
 * Manages coupon selection state, MTA tracking, scroll position, and triggers coupon apply.
 */
final class PresaleCouponClickHandler implements CanUsedCouponAdapter.OnCouponSelectListener {

    final PresaleCouponView view;

    PresaleCouponClickHandler(PresaleCouponView view) {
        this.view = view;
    }

    @Override
    public final void onCouponSelected(PresaleCouponData.CanUsedCouponBean bean) {
        if (bean != null) {
            MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
            // A read-only coupon only produces a message. The selection, list and query are left
            // untouched.
            if (bean.readonly) {
                if (mtaReporter != null) {
                    mtaReporter.reportClick(view.context, view.context.getString(R.string.order_coupons_is_read_only_text));
                }
                return;
            }
            // The bean's current selected flag decides the direction of the toggle: a selected
            // coupon is removed and logged as a cancel event, any other coupon is added.
            if (bean.selected) {
                MtaTracker.trackClick(view.context,
                        "OrderCoupons_Coupons_cancel",
                        view.buildCouponTrackLabel(bean),
                        "OrderCenter_Coupons");
                view.selectedCouponIds.remove(bean.id);
            } else {
                MtaTracker.trackClick(view.context,
                        "OrderCoupons_Coupons",
                        view.buildCouponTrackLabel(bean),
                        "OrderCenter_Coupons");
                view.selectedCouponIds.add(bean.id);
            }
            PresaleCouponView.refreshList(view);
            // The top offset and adapter position of the first attached child are stored. With no
            // attached child, the previous values stay.
            View firstChild = view.layoutManager.getChildAt(0);
            if (firstChild != null) {
                view.noCanUseOffset = firstChild.getTop();
                view.noCanUsePosition = view.layoutManager.getPosition(firstChild);
            }
            // The selection is copied into a new JDJSONArray. When couponData is null, an empty
            // fee list is sent. extraInfo fills the slot that SubmitClickListener fills with the
            // order's freight.
            CouponPayHelper.queryPresaleCoupons(view.orderId,
                    new JDJSONArray(view.selectedCouponIds),
                    view.shouldBalance,
                    view.couponData != null ? view.couponData.feeList : new ArrayList<>(),
                    view.extraInfo, new CouponResultPoster(this, mtaReporter));
        }
    }
}
