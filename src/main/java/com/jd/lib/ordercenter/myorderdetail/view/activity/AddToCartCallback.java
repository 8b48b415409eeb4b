/*
 * Handles the result of adding to the cart. Success refreshes the cart count through activity.post
 * instead of calling the refresh directly. Failure shows the error text as a centered toast from
 * inside onError, without posting. onReady does nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.entity.cart.CartResponse;
import com.weltetia.jdsdk.widget.ToastUtils;

/**
 * 加入购物车的结果
 */
final class AddToCartCallback implements ShoppingBaseController.ShoppingListener {
    final OrderDetailActivity activity;

    AddToCartCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEnd(CartResponse response) {
        activity.post(new Runnable() {
            @Override
            public void run() {
                activity.refreshCartCount();
            }
        });
    }

    @Override
    public void onError(String error) {
        ToastUtils.showToastInCenter(activity, error, 1);
    }
}
