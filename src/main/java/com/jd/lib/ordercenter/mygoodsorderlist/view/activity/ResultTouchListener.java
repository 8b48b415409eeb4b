/*
 * Closes the soft keyboard when the history list is touched while input is active.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;

final class ResultTouchListener implements View.OnTouchListener {
    final SearchOrderListActivity activity;

    ResultTouchListener(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (NetworkUtils.isSoftInputActive((Context) activity.getThisActivity())) {
            NetworkUtils.hideSoftInput(view, activity.getThisActivity());
        }
        // Returning false lets the list keep scrolling and handling item clicks.
        return false;
    }
}
