/*
 * Closes the soft keyboard when the history panel is touched while input is active.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;

final class HistoryTouchListener implements View.OnTouchListener {

    final SearchOrderListActivity activity;

    HistoryTouchListener(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (NetworkUtils.isSoftInputActive((Context) activity.getThisActivity())) {
            NetworkUtils.hideSoftInput(view, activity.getThisActivity());
        }
        // Returning false leaves the touch unconsumed, so the panel still scrolls and handles
        // clicks as usual.
        return false;
    }
}
