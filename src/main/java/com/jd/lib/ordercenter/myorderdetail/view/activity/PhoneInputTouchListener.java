/*
 * On any touch of the phone field, clears the field when the activity's stored phone number is
 * non-empty and fails JdStringUtils.checkPhone. Returning false leaves the event to the view's
 * normal handling.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.weltetia.jdsdk.utils.JdStringUtils;

final class PhoneInputTouchListener implements View.OnTouchListener {
    final ApplyForRefundActivity activity;

    PhoneInputTouchListener(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!TextUtils.isEmpty(activity.phoneNumber) && !JdStringUtils.checkPhone(activity.phoneNumber)) {
            activity.phoneEdit.setText("");
        }
        return false;
    }
}
