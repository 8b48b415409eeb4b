/*
 * When the search field gains focus and the view model's current page state is 3, switches it to
 * state 2; losing focus and every other state leave it unchanged.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchOrderListActivity activity;

    SearchFocusChangeListener(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            if (activity.getViewModel().getState().getStatusData().currentPageState == 3) {
                activity.getViewModel().switchState(2);
            }
        }
    }
}
