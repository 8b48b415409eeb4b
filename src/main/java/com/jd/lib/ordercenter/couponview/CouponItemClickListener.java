/*
 * Holds the coupon bound when the row was built and passes that same object to
 * OnCouponSelectListener on click, so the choice follows the bind and not later row contents.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

/**
 * 点击券行：把这一行绑定的券交给选择回调
 */
final class CouponItemClickListener implements View.OnClickListener {
    final CouponViewHolder holder;
    final CanUsedCouponAdapter.OnCouponSelectListener selectListener;
    final PresaleCouponData.CanUsedCouponBean coupon;

    CouponItemClickListener(CouponViewHolder holder, CanUsedCouponAdapter.OnCouponSelectListener selectListener,
                            PresaleCouponData.CanUsedCouponBean coupon) {
        this.holder = holder;
        this.selectListener = selectListener;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // With no select listener the click does nothing.
        if (selectListener != null) {
            selectListener.onCouponSelected(coupon);
        }
    }
}
