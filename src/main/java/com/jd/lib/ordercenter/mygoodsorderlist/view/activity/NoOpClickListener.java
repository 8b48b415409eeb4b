/*
 * Does nothing on click; setting it makes a view clickable while no tap on it triggers any action.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final MyOrderListActivity activity;

    NoOpClickListener(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        //nothing to do
    }
}
