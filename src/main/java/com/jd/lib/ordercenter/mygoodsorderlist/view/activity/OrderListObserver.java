/*
 * Routes each search response to the activity: success goes to showSearchResult, failure goes to
 * showLoadError, and a null value is ignored.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListData;

final class OrderListObserver implements Observer<SearchOrderListData> {

    final SearchOrderListActivity activity;

    OrderListObserver(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable SearchOrderListData data) {
        if (data != null) {
            // Set again for both outcomes, so load-more works after a failed page too.
            activity.canLoadMore = true;
            if (data.isSuccess) {
                activity.showSearchResult(data);
            } else {
                activity.showLoadError();
            }
        }
    }
}
