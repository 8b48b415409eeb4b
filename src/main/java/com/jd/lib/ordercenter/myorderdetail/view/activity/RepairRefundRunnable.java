/*
 * Jumps by URI to the view model's repair refund URL and then finishes the refund activity, so
 * this page is removed once the target is started.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

final class RepairRefundRunnable implements Runnable {
    final ApplyForRefundActivity activity;

    RepairRefundRunnable(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OrderJumpHelper.jumpByUri(activity.getThisActivity(), activity.getViewModel().getRepairRefundUrl());
        activity.finish();
    }
}
