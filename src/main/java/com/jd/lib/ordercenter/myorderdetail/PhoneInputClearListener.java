/*
 * Clears the phone field on touch when the held number is non-empty and fails checkPhone, for
 * example after a rejected submit.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.weltetia.jdsdk.utils.JdStringUtils;

final class PhoneInputClearListener implements View.OnTouchListener {
	final MyOrderUrgeActivity activity;

	PhoneInputClearListener(MyOrderUrgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 电话号码校验失败后，点击电话号码输入框后，清空电话号码
		if (!TextUtils.isEmpty(activity.telephone) && !JdStringUtils.checkPhone(activity.telephone)) {
			activity.telEdit.setText("");
		}
		// Returning false lets the EditText still process the touch itself.
		return false;
	}
}
