/*
 * Routes clicks on the refund page by view id to the activity. The unreceived and received
 * buttons, submit, the reason selector and the refund way selector each call their own handler;
 * any other id is ignored. The way dialog is opened through a static method that takes the
 * activity.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.R;

final class RefundTypeClickListener implements View.OnClickListener {
    final ApplyForRefundActivity activity;

    RefundTypeClickListener(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.apply_for_refund_unreceived_btn) {
            activity.selectUnreceived();
        } else if (v.getId() == R.id.apply_for_refund_received_btn) {
            activity.selectReceived();
        } else if (v.getId() == R.id.apply_for_refund_submit_button) {
            activity.onSubmit();
        } else if (v.getId() == R.id.apply_for_refund_reason_select) {
            activity.showReasonDialog();
        } else if (v.getId() == R.id.apply_for_refund_way_select) {
            ApplyForRefundActivity.showRefundWayDialog(activity);
        }
    }
}
