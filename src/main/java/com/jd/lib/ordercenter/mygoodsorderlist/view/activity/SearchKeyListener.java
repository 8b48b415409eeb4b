/*
 * Runs the search when Enter is released; the key is consumed only if performSearch returns true,
 * and key-down events and other keys pass through unhandled.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {
    final SearchOrderListActivity activity;

    SearchKeyListener(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) && activity.performSearch();
    }
}
