/*
 * Applies the refund way chosen in the way dialog when its confirm button is pressed. It tracks
 * the choice with status, refund scene, order id and way name, then stores and shows the way name.
 * It switches the bank card section on or off, refreshes the submit state and posts a runnable
 * that closes the dialog.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.InputFilter;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderHelper;

final class RefundWayClickListener implements View.OnClickListener {

    final RefundWayListener parent;
    final int wayType;
    final String wayName;

    RefundWayClickListener(RefundWayListener parent, String wayName, int wayType) {
        this.parent=parent;
        this.wayName=wayName;
        this.wayType = wayType;
    }

    @Override
    public final void onClick(View v) {
        //【退款方式】确认
        MtaTracker.trackClick(parent.activity,
                "OrderRefund_RefundWayConfirm",
                parent.activity.getViewModel().getOrderStatusId() + "_"
                        + parent.activity.getViewModel().getState().getRefundScene() + "_"
                        + parent.activity.getViewModel().getOrderId() + "_"
                        + wayName, "OrderCenter_Refund");

        // refundWay keeps the display name; the numeric key was already stored in cancelType by
        // RefundWayListener on selection.
        parent.activity.refundWay = wayName;
        parent.activity.refundWaySelect.setText(wayName);

        if (wayType == 2) {
            // 银行卡方式，显示银行卡信息输入项
            parent.activity.bankCardLayout.setVisibility(View.VISIBLE);
            parent.activity.bankCardLine.setVisibility(View.VISIBLE);
            parent.activity.refundWayLine.setVisibility(View.GONE);
            parent.activity.bankCardFlag.setVisibility(View.VISIBLE);
            // initBankCardViews is called before the card edit fields below get their text
            // watchers and filters.
            ApplyForRefundActivity.initBankCardViews(parent.activity);
            parent.activity.cardNumberEdit.addTextChangedListener(parent.activity.new LimitTextWatcher(R.id.apply_for_refund_card_number_text));
            parent.activity.cardNameEdit.addTextChangedListener(parent.activity.new LimitTextWatcher(R.id.apply_for_refund_card_name_text));
            parent.activity.cardPersonEdit.addTextChangedListener(parent.activity.new LimitTextWatcher(R.id.apply_for_refund_card_person_text));
            // The card holder field takes letterFilter and the card name field alnumFilter;
            // setFilters replaces any filters already set on those fields.
            parent.activity.cardPersonEdit.setFilters(new InputFilter[]{OrderHelper.letterFilter});
            parent.activity.cardNameEdit.setFilters(new InputFilter[]{OrderHelper.alnumFilter});
        } else {
            // Any other way shows the way divider and hides the bank card rows and flag.
            parent.activity.refundWayLine.setVisibility(View.VISIBLE);
            parent.activity.bankCardLayout.setVisibility(View.GONE);
            parent.activity.bankCardLine.setVisibility(View.GONE);
            parent.activity.bankCardFlag.setVisibility(View.GONE);
        }
        // Submit state is refreshed after the way name and the card section visibility have been
        // set.
        parent.activity.updateSubmitState();
        parent.activity.post(new RefundWayDismissRunnable(this));
    }
}
