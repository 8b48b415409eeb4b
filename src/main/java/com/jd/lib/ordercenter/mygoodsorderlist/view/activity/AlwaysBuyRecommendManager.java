/*
 * Feeds recommended products into the always-buy list and, when the list data changes, posts a
 * RefreshListRunnable through the activity.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;

final class AlwaysBuyRecommendManager extends RecommendProductManager {
    final AlwaysBuyActivity activity;

    AlwaysBuyRecommendManager(AlwaysBuyActivity act, IMyActivity iMyActivity) {
        super(iMyActivity, 10, null);
        activity = act;
    }

    protected final void onRefreshListData() {
        // Nothing is posted until the activity has an adapter, which RefreshListRunnable relies
        // on.
        if (activity.adapter != null) {
            activity.post(new RefreshListRunnable(this));
        }
    }
}
