/*
 * Turns the view model's page state into panel changes: 1 shows history, 2 shows the search page,
 * and any other value hides the search panel.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListStatusData;

final class PageStateObserver implements Observer<SearchOrderListStatusData> {

    final SearchOrderListActivity activity;

    PageStateObserver(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable SearchOrderListStatusData data) {

        if (data != null) {
            if (data.currentPageState == 1) {
                activity.showHistory();
            } else if (data.currentPageState == 2) {
                activity.showSearchPage();
            } else {

                // This branch covers state 3, which showSearchResult and showLoadError set.
                activity.hideSearchPanel();
            }
        }
    }
}
