/*
 * Clears the search box and switches the view model to state 1, which PageStateObserver turns into
 * showHistory.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

final class ClearKeywordListener implements View.OnClickListener {
    final SearchOrderListActivity activity;

    ClearKeywordListener(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchText.setText("");
        activity.getViewModel().switchState(1);
    }
}
