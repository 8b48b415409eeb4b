/*
 * Bridges the coupon-list query started by SubmitClickListener back to the summary view. Each of
 * the three outcomes is wrapped in its own task and posted to the view, so UI updates run on the
 * main thread. The reporter captured at construction is what the error and failure tasks use to
 * show messages.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

/*
 * CouponListCallback for SubmitClickListener.
 * Posts coupon list results back to the CouponInfoView on the main thread.
 */
final class CouponApplyAdapter implements CouponListCallback {

    final SubmitClickListener parent;
    final MtaReporter messenger;

    CouponApplyAdapter(SubmitClickListener parent, MtaReporter messenger) {
        this.parent = parent;
        this.messenger = messenger;
    }

    @Override
    public final void onSuccess(PresaleCouponData data) {
        parent.couponView.post(new ApplySuccessTask(this, data));
    }

    @Override
    public final void onError(String msg) {
        parent.couponView.post(new ApplyErrorTask(this, msg));
    }

    @Override
    public final void onFail() {
        parent.couponView.post(new ApplyFailedTask(this));
    }
}
