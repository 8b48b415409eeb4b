/*
 * Handles a tap on a refund reason's check box. It reads the box's new state and records or clears
 * the adapter's selected index, then reports the choice to the select listener. A chosen reason
 * also logs a click event. Finally the whole list is redrawn so at most one row stays checked.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.myorderdetail.bean.RefundReasonBean;

final class ReasonCheckClickListener implements View.OnClickListener {
    final RefundReasonAdapter adapter;
    final RefundReasonAdapter.ReasonViewHolder holder;
    final int position;
    final RefundReasonBean reason;

    ReasonCheckClickListener(RefundReasonAdapter adapter, RefundReasonAdapter.ReasonViewHolder reasonViewHolder, int i, RefundReasonBean refundReasonBean) {
        this.adapter = adapter;
        this.holder = reasonViewHolder;
        this.position = i;
        this.reason = refundReasonBean;
    }

    @Override
    public final void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so this is the state the tap
        // just produced. Position is a reasonList index, not an adapter position.
        if (holder.checkBox.isChecked()) {
            adapter.selectedPos = position;
            adapter.selectListener.onReasonSelected(reason.refundReasonDesc, reason.refundReasonId);
            // The label joins pageFrom, orderId, entity.tipId, orderType and the reason id with
            // underscores: 2, "100", 5, "0", 7 give "2_100_5_0_7".
            MtaTracker.trackClick(adapter.context, "OrderCancelorRefund_Reason", String.valueOf(adapter.pageFrom) + "_" +
                    adapter.orderId + "_" + adapter.entity.tipId + "_" + adapter.orderType + "_" + reason.refundReasonId, "OrderCenter_CancelorRefund");
        } else {
            adapter.selectListener.onReasonSelected("", reason.refundReasonId);
            adapter.selectedPos = -1;
        }

        // Rebinding unchecks the previously selected row and moves the tip area to the new
        // selection.
        adapter.notifyDataSetChanged();
    }
}
