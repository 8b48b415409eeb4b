/*
 * Finishes MyOrderListActivity on click; the clicked view is not read, so any view wired to it
 * closes the screen.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final MyOrderListActivity activity;

    FinishClickListener(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
