/*
 * Recommendation list manager bound to the activity; when its data refreshes, it tells the
 * activity's adapter to redraw.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;

// Recommendation list manager
final class RecommendListManager extends RecommendProductManager {
    final NewOrderDetailActivity activity;

    RecommendListManager(NewOrderDetailActivity activity, IMyActivity activityContext, String[] userInfo) {
        super(activityContext, 3, userInfo);
        this.activity = activity;
    }

    protected final void onRefreshListData() {
        // Refreshes that arrive before the adapter exists are ignored.
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
