/*
 * Watches the track page list. It records whether the list is scrolling, loads more
 * recommendations near the end, shows or hides the back-to-top button, and reports the
 * recommendation exposure.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;

final class TrackScrollListener extends RecyclerView.OnScrollListener {
    final LogisticsTrackActivity activity;

    TrackScrollListener(LogisticsTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView's idle state, so any dragging or settling counts as scrolling
        // for ScrollToTopListener.
        activity.isScrolling = (newState != 0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int count = activity.layoutManager.getItemCount();
        int end = activity.layoutManager.findLastVisibleItemPosition();
        // Loads more when the last visible position is within 5 of the item count. For example,
        // with 40 items, a last visible position of 35 triggers a load.
        if (activity.recommendManager != null && end + 5 >= count && activity.getViewModel().showRecommend()) {

            activity.recommendManager.loadRecommendData();
        }
        //数据加载完之后再决定展示
        if (activity.getViewModel().getFloorSize() != 0 && end - 3 > activity.getViewModel().getFloorSize()) {
            activity.backToTopView.setVisibility(View.VISIBLE);
        } else {
            activity.backToTopView.setVisibility(View.INVISIBLE);
        }
        // Fires when recommendExposed is false and the last visible position passes the floor
        // count. markRecommendExposed runs before the stat is sent.
        if (!activity.recommendExposed && activity.getViewModel().getFloorSize() != 0 && end > activity.getViewModel().getFloorSize()) {
            activity.markRecommendExposed();
            MtaStats.sendExposure(activity, 9, "OrderFollow_RecommendExpo");
        }
    }
}
