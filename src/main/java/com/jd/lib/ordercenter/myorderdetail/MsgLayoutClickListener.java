/*
 * Click handler for the message area of the urge page. It focuses the activity's msgEdit field
 * first, then asks the activity's static helper to show the keyboard for that field.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

/**
 * 点击留言区域：输入框获得焦点并弹出键盘
 */
final class MsgLayoutClickListener implements View.OnClickListener {
    final MyOrderUrgeActivity activity;

    MsgLayoutClickListener(MyOrderUrgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.msgEdit.requestFocus();
        MyOrderUrgeActivity.showSoftInput(activity, activity.msgEdit);
    }
}
