/*
 * Closes the order search screen, first setting RESULT_OK when the result adapter reports a
 * change; otherwise the caller receives the default result.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.app.Activity;
import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    final SearchOrderListActivity activity;

    SearchBackClickListener(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        if (activity.resultAdapter != null && activity.resultAdapter.hasChanged()) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
