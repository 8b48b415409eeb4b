/*
 * Listens for a successful coupon payment from CouponDialog and then asks the activity's current
 * presenter to apply order status 6.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.couponview.CouponDialog;

final class CouponCallback implements CouponDialog.OnPaySuccessListener {
    final NewOrderDetailActivity activity;

    CouponCallback(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 优惠券支付成功回调
     */
    @Override
    public void onPaySuccess() {
        ((OrderDetailPresenter) activity.getPresenter()).applyOrderStatus(6);
    }
}
