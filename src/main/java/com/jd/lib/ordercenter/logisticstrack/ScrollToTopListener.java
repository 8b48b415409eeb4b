/*
 * Handles clicks on the back-to-top button: it jumps the list to its first item and hides the
 * button.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.view.View;

final class ScrollToTopListener implements View.OnClickListener{
    final LogisticsTrackActivity activity;

    ScrollToTopListener(LogisticsTrackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while the list is scrolling; TrackScrollListener keeps isScrolling up
        // to date.
        if (!activity.isScrolling) {
            activity.recyclerView.scrollToPosition(0);
            activity.backToTopView.setVisibility(View.INVISIBLE);
        }
    }
}
