/*
 * Runnable that opens the cancellation progress screen for the refund activity's order and then
 * finishes the refund activity. The order id is read from ApplyForRefundViewModel at the moment
 * the runnable runs.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.myorderdetail.viewmodel.ApplyForRefundViewModel;

final class RefundFinishTask implements Runnable {

    final ApplyForRefundActivity activity;

    RefundFinishTask(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The next screen is opened before finish, so the user goes straight from the refund form
        // to the progress page.
        OrderJumpHelper.openCancelProgress(activity.getThisActivity(),
                ((ApplyForRefundViewModel) activity.getViewModel()).getOrderId(), "OrderCenterRefund");
        activity.finish();
    }
}
