package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

/*
 * Dismisses progress and binds the new coupon data on the main thread.
 * Wraps CouponResultPoster.onSuccess callback into a Runnable for View.post().
 */
final class PresaleSuccessTask implements Runnable {

    final CouponResultPoster parent;
    final PresaleCouponData data;

    PresaleSuccessTask(CouponResultPoster parent, PresaleCouponData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public final void run() {
        // Progress is dismissed first, then the returned data is bound to the list, both on the
        // main thread via View.post.
        PresaleCouponView.dismissProgress(parent.owner.view);
        parent.owner.view.bindCouponData(data);
    }
}
