/*
 * Handles the search button by recording a usage stat for a non-empty keyword and then starting
 * the search.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class SearchClickListener implements View.OnClickListener {

    final SearchOrderListActivity activity;

    SearchClickListener(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String searchKeyword = activity.searchText.getText().toString();
        // An empty box sends no stat.
        if (!TextUtils.isEmpty(searchKeyword)) {
            JDMtaUtils.sendCommonData(
                    activity.getThisActivity(),
                    "OrderListSearch_Searchthi",
                    searchKeyword,
                    "",
                    activity.getThisActivity().getClass().getName(),
                    "",
                    "",
                    "",
                    "OrderCenter_Search",
                    ""
            );
        }
        // Called on every click. performSearch returns false without searching when the box is
        // empty, and this listener ignores that result.
        activity.performSearch();
    }
}
