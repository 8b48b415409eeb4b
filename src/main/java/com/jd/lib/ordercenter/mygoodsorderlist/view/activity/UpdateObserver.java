/*
 * Refreshes one result row when the view model publishes an update. A null update is ignored, and
 * updateOrder does nothing before a result adapter exists.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListUpdateData;

final class UpdateObserver implements Observer<SearchOrderListUpdateData> {

    final SearchOrderListActivity activity;

    UpdateObserver(SearchOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable SearchOrderListUpdateData data) {
        if (data != null) {
            activity.updateOrder(data.orderId);
        }
    }
}
