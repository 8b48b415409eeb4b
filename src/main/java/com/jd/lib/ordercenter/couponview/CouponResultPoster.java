/*
 * Carries the result of a re-query, triggered by a selection change inside PresaleCouponView, back
 * onto that view's main thread. Success rebinds the coupon list, error reports the server message
 * and failure reports a fallback text. Each of the three tasks first dismisses the progress
 * indicator.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

/*
 * CouponListCallback wrapper for PresaleCouponClickHandler.
 * Posts results back to the view on the main thread.
 */
final class CouponResultPoster implements CouponListCallback {

    final PresaleCouponClickHandler owner;
    final MtaReporter messenger;

    CouponResultPoster(PresaleCouponClickHandler owner, MtaReporter messenger) {
        this.owner = owner;
        this.messenger = messenger;
    }

    @Override
    public final void onSuccess(PresaleCouponData data) {
        owner.view.post(new PresaleSuccessTask(this, data));
    }

    @Override
    public final void onError(String msg) {
        owner.view.post(new PresaleErrorTask(this, msg));
    }

    @Override
    public final void onFail() {
        owner.view.post(new DeleteFailedTask(this));
    }
}
