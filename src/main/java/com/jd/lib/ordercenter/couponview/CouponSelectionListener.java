/*
 * Selection listener given to the unusable-coupon adapter, holding the coupon view that created
 * it.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

final class CouponSelectionListener implements CanUsedCouponAdapter.OnCouponSelectListener {
    final PresaleCouponView view;

    CouponSelectionListener(PresaleCouponView view) {
        this.view = view;
    }

    @Override
    public void onCouponSelected(PresaleCouponData.CanUsedCouponBean data) {

    }
}
