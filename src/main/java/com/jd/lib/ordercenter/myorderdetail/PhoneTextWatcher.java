/*
 * Copies the callback-number field into activity.telephone after every edit, so the activity can
 * read the latest value without querying the view.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 回电号码输入：记下当前号码
 */
final class PhoneTextWatcher implements TextWatcher {
    final MyOrderUrgeActivity activity;

    PhoneTextWatcher(MyOrderUrgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Surrounding spaces are trimmed, so " 123 " is stored as "123". Null text is stored as an
        // empty string, never null.
        activity.telephone = s == null ? "" : s.toString().trim();
    }
}
