/*
 * Re-enables the view that OrderModifyClickListener disabled on click, once the activity runs this
 * posted runnable.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

final class ViewEnableRunnable implements Runnable{
    final View v;
    final OrderModifyClickListener clickListener;

    ViewEnableRunnable(OrderModifyClickListener clickListener,View v) {
        this.clickListener=clickListener;
        this.v = v;
    }

    @Override
    public final void run() {
        v.setEnabled(true);
    }
}
