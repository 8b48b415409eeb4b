/*
 * Touch handler that hides the keyboard for the stored view on every touch event it receives.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击页面空白处收起键盘
 */
final class UrgeLayoutTouchListener implements View.OnTouchListener {
    final MyOrderUrgeActivity activity;
    final View view;

    UrgeLayoutTouchListener(MyOrderUrgeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MyOrderUrgeActivity.hideSoftInput(activity, view);
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // click and scroll handling.
        return false;
    }
}
