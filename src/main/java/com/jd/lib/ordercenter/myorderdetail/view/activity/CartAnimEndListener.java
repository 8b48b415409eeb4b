/*
 * Refreshes the cart count as soon as the add-to-cart animation finishes, by calling the activity
 * directly.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.weltetia.common.utils.AnimUtils;

/**
 * 加购动画结束：刷新购物车数量
 */
final class CartAnimEndListener implements AnimUtils.OnAnimFinishListener {
    final OrderDetailActivity activity;

    CartAnimEndListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.refreshCartCount();
    }
}
