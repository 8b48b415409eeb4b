/*
 * Turns keyboard visibility changes into address detail updates on the order-modify activity. It
 * passes true when the keyboard hides and false when it shows.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.jd.lib.ordercenter.core.ui.ResizeListener;

final class OrderModifyKeyboardListener implements ResizeListener {

    final OrderModifyActivity activity;

    OrderModifyKeyboardListener(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden() {
        OrderModifyActivity.postAddressDetailUpdate(activity, true);
    }

    @Override
    public final void onKeyboardShown() {
        OrderModifyActivity.postAddressDetailUpdate(activity, false);
    }
}
