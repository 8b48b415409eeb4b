/*
 * One touch listener is shared by the receiver name, mobile and address-detail fields. Each touch
 * sends a tracking event named for the touched field. For name and mobile, stored text that fails
 * the username or phone check is cleared, so the user types a fresh value instead of editing a
 * rejected one. The listener always returns false, so the touch is never consumed and the field
 * still handles it normally.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.report.MtaReporter;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.JdStringUtils;

final class EditFieldTouchListener implements View.OnTouchListener {
    final ModifyOrderActivity activity;

    EditFieldTouchListener(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.order_modify_receiver_name) {
            JDMtaUtils.onClickWithPageId(this.activity.getBaseContext(), "OrderdetailEdit_EditName", this.activity.getClass().getName(), this.activity.getTrackKey(), "OrderCenter_Revise");
            String name = this.activity.receiverNameEdit.getText().toString();
            // Empty text is left alone; only non-empty text that checkUsername rejects is wiped.
            if (!TextUtils.isEmpty(name) && !JdStringUtils.checkUsername(name)) {
                this.activity.receiverNameEdit.setText("");
            }
        } else if (view.getId() == R.id.order_modify_receiver_mobile) {
            JDMtaUtils.onClickWithPageId(this.activity.getBaseContext(), "OrderdetailEdit_EditPhone", this.activity.getClass().getName(), this.activity.getTrackKey(), "OrderCenter_Revise");
            String mobile = this.activity.receiverMobileEdit.getText().toString();
            // The same rule applies to the mobile field: only non-empty text that checkPhone
            // rejects is cleared.
            if (!TextUtils.isEmpty(mobile) && !JdStringUtils.checkPhone(mobile)) {
                this.activity.receiverMobileEdit.setText("");
            }
        } else if (view.getId() == R.id.order_modify_addr_detail) {
            // The address field reports through an MtaPackage built with the view model's
            // orderStatus_orderId_editType string as the event parameter, instead of the direct
            // click call used above.
            MtaPackage.Builder builder = new MtaPackage.Builder().eventParam(((ModifyOrderViewModel) this.activity.getViewModel()).getMatData()).pageId("OrderCenter_Revise");
            builder.eventId("OrderdetailEdit_AddorSelfpick");
            MtaReporter.report(this.activity.activity, builder.build());
        }
        return false;
    }
}
