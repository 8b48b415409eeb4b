/*
 * Tracks whether the page is scrolled to the top, and shows the back-to-top button everywhere
 * else.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.weltetia.common.recommend.RecommendProductPageView;

/**
 * 滚动时更新是否在顶部及返回顶部按钮
 */
final class RecommendScrollCallback implements RecommendProductPageView.ScrollListenerCallback {
    final OrderDetailActivity activity;

    RecommendScrollCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int scrollY) {
        activity.atTop = scrollY == 0;
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing moves when
        // it appears or disappears.
        activity.backToTopView.setVisibility(activity.atTop ? View.INVISIBLE : View.VISIBLE);
    }
}
