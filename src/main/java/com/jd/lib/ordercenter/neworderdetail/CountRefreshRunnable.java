/*
 * Posted by OrderCountCallback after the cart count has been parsed. When it runs it plays the
 * add-to-cart animation with the activity's cart views, pending image and URL, and scheduled
 * runnable, read at run time rather than at posting time.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.OrderActionUtil;

final class CountRefreshRunnable implements Runnable {
    final OrderCountCallback callback;

    CountRefreshRunnable(OrderCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        OrderActionUtil.playAddCartAnim(callback.activity.cartEnterView, callback.activity.cartCountView,
                callback.activity, callback.activity.pendingImageView, callback.activity.pendingImageUrl, callback.activity.scheduledRunnable);
    }
}
