/*
 * Runs after the selected coupons were accepted: it closes the coupon dialog, updates the order
 * price, notifies the success listener and opens payment.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;

import com.jd.lib.ordercenter.OrderActionUtil;

final class PaySuccessTask implements Runnable {
    final CouponPayCallback callback;

    PaySuccessTask(CouponPayCallback couponPayCallback) {
        callback = couponPayCallback;
    }

    @Override
    public void run() {
        callback.payClickListener.dialog.dismiss();
        // The price is replaced with actualBalance before payOrder runs, so payment uses the new
        // amount. An empty value keeps the old price.
        if (!TextUtils.isEmpty(callback.orderCouponInfo.actualBalance)) {
            callback.payClickListener.order.price = callback.orderCouponInfo.actualBalance;
        }
        //操作成功
        callback.payClickListener.onPaySuccessListener.onPaySuccess();
        //打开支付界面
        OrderActionUtil.payOrder(callback.payClickListener.activity, callback.payClickListener.order, callback.payClickListener.mtaPackage);
    }
}
