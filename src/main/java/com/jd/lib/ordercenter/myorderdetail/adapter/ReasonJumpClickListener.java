/*
 * Forwards a tap on a selected reason's tip button to the adapter's jump listener with the
 * reason's jump URL, jump type, label id and event data. It does nothing while no jump listener is
 * set.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.view.View;

import com.jd.lib.ordercenter.myorderdetail.bean.RefundReasonBean;

final class ReasonJumpClickListener implements View.OnClickListener {
    final RefundReasonAdapter adapter;
    final RefundReasonBean reason;

    ReasonJumpClickListener(RefundReasonAdapter adapter, RefundReasonBean refundReasonBean) {
        this.adapter = adapter;
        this.reason = refundReasonBean;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.jumpListener != null) {
            adapter.jumpListener.onReasonJump(reason.jumpUrl, reason.jumpType, reason.showLabelId, reason.eventId, reason.eventParam);
        }
    }
}
