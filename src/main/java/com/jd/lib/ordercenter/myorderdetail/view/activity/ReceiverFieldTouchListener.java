/*
 * Touch listener for the receiver name, receiver mobile and address detail fields of the
 * order-modify screen. For each of these fields it logs a click event with the page id. For the
 * name and mobile fields, it also clears the input when the stored value is non-empty but fails
 * validation.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.JdStringUtils;

final class ReceiverFieldTouchListener implements View.OnTouchListener {

    final OrderModifyActivity activity;

    ReceiverFieldTouchListener(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.order_modify_receiver_name) {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_EditName", activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");

            // The stored name is kept when empty; only a non-empty name rejected by checkUsername
            // clears the field, so the user starts typing on a blank input.
            if (!TextUtils.isEmpty(activity.receiverName) && !JdStringUtils.checkUsername(activity.receiverName)) {
                activity.nameEdit.setText("");
            }
        } else if (v.getId() == R.id.order_modify_receiver_mobile) {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_EditPhone", activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");

            // The same rule applies to the phone: a non-empty value that checkPhone rejects blanks
            // the mobile field.
            if (!TextUtils.isEmpty(activity.receiverMobile) && !JdStringUtils.checkPhone(activity.receiverMobile)) {
                activity.mobileEdit.setText("");
            }
        } else if (v.getId() == R.id.order_modify_addr_detail) {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_AddorSelfpick", activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
        }
        // Returning false leaves the touch unconsumed, so the field still gets its default
        // handling such as focus and cursor placement.
        return false;
    }
}
