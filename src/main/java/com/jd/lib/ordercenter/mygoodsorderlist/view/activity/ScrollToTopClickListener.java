/*
 * Jumps the always-buy list back to position 0 and hides the back-to-top button, only while
 * isLoading is false, so taps during a drag or fling are ignored.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

final class ScrollToTopClickListener implements View.OnClickListener {
    final AlwaysBuyActivity activity;

    ScrollToTopClickListener(AlwaysBuyActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.isLoading) {
            activity.backToTopButton.setVisibility(View.INVISIBLE);
            activity.layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
