package com.jd.lib.ordercenter.couponview;

/*
 * Handles PresaleCoupon error result by reporting the error on the main thread.
 * Wraps CouponResultPoster.onError callback into a Runnable for View.post().
 */
final class PresaleErrorTask implements Runnable {

    final CouponResultPoster parent;
    final String message;

    PresaleErrorTask(CouponResultPoster parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void run() {
        // Progress is dismissed even when no reporter is registered. The server message is shown
        // only if a reporter exists.
        PresaleCouponView.dismissProgress(parent.owner.view);
        if (parent.messenger != null) {
            parent.messenger.reportClick(parent.owner.view.context, message);
        }
    }
}
