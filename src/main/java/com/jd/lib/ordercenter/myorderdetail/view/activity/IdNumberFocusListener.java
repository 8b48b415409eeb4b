/*
 * When an order-number TextView loses focus, clears its focus so no selection is left on it.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 订单号失去焦点时清除选中
 */
final class IdNumberFocusListener implements View.OnFocusChangeListener {
    final OrderDetailActivity activity;

    IdNumberFocusListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v instanceof TextView) {
            ((TextView) v).clearFocus();
        }
    }
}
