/*
 * Supplies recommended products for the track page list and redraws the whole activity adapter
 * whenever the recommendation data refreshes.
 */
package com.jd.lib.ordercenter.logisticstrack;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;

final class TrackRecommendManager extends RecommendProductManager {
    final LogisticsTrackActivity activity;

    TrackRecommendManager(LogisticsTrackActivity activity, IMyActivity iMyActivity, String[] aids) {
        super(iMyActivity, 4, aids);
        this.activity = activity;
    }

    @Override
    protected void onRefreshListData() {
        // Skipped while the activity has no adapter, so an early data refresh does not throw.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
