/*
 * Keeps the counter label in step with the message field. Only afterTextChanged does anything: it
 * writes the current length over activity.msgLimit.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 留言输入：更新字数“已输入/上限”
 */
final class MsgTextWatcher implements TextWatcher {
    final MyOrderUrgeActivity activity;

    MsgTextWatcher(MyOrderUrgeActivity activity) {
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
        // Example: 12 characters with msgLimit 200 shows 12/200. A null Editable counts as 0,
        // giving 0/200.
        int length = s == null ? 0 : s.length();
        activity.msgCountText.setText(length + "/" + activity.msgLimit);
    }
}
