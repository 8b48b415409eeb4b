/*
 * Receives the result of submitting the selected coupons from PayClickListener. Success and a
 * server warning are posted through the activity to PaySuccessTask and ShowPayWarningTask, while a
 * request error is only reported.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.ResourceHelper;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;

final class CouponPayCallback implements CouponResultCallback {
    final PayClickListener payClickListener;
    final OrderCouponInfo orderCouponInfo;

    CouponPayCallback(PayClickListener payClickListener, OrderCouponInfo orderCouponInfo) {
        this.payClickListener = payClickListener;
        this.orderCouponInfo = orderCouponInfo;
    }

    @Override
    public void onSuccess() {
        // With no activity the result is dropped and the coupon dialog stays as it is.
        if (payClickListener.activity != null) {
            payClickListener.activity.post(new PaySuccessTask(this));
        }
    }

    @Override
    public void onFailure(String message, String leftButtonText, String rightButtonText) {
        if (payClickListener.activity != null) {
            payClickListener.activity.post(new ShowPayWarningTask(this, message, leftButtonText, rightButtonText));
        }
    }

    @Override
    public void onRequestError() {
        // Reports the same string resource as a failed coupon load.
        if (this.payClickListener.dialog.orderCenterHelper != null) {
            payClickListener.dialog.orderCenterHelper.reportClick(payClickListener.dialog.getContext(), ResourceHelper.getString(R.string.lib_order_center_always_buy_delete_failed));
        }
    }
}
