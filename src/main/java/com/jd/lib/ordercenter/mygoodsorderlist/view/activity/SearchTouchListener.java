/*
 * Switches the search view model to state 1 on each touch-down in the field. Returning false
 * leaves the touch to the view, so focus and typing still work.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {
    final SearchOrderListActivity activity;

    SearchTouchListener(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.getViewModel().switchState(1);
        }
        return false;
    }
}
