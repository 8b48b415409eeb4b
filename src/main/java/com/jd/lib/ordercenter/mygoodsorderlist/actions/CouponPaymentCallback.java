/*
 * Listens for payment success in the coupon dialog and then stores the clicked order's id as the
 * adapter's last order id.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.couponview.CouponDialog;

final class CouponPaymentCallback implements CouponDialog.OnPaySuccessListener {
    final OrderButtonClickListener owner;

    CouponPaymentCallback(OrderButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaySuccess() {
        owner.outerPresenter.orderListAdapter.setLastOrderId(owner.order.orderId);
    }
}
