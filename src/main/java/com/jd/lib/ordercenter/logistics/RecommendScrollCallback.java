/*
 * Shows the back-to-top button once the recommendation list has scrolled further than one screen
 * height, and hides it otherwise.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

import com.weltetia.common.recommend.RecommendProductPageView;

/**
 * 滚动超过一屏时显示回到顶部按钮
 */
final class RecommendScrollCallback implements RecommendProductPageView.ScrollListenerCallback {
    private final LogisticsOrderDetail detail;

    RecommendScrollCallback(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onScroll(int scrollY) {
        // Example: on a screen 1920 px tall, scrollY 1921 shows the button, while 1920 still hides
        // it.
        int screenHeight = detail.getResources().getDisplayMetrics().heightPixels;
        detail.goToTopButton.setVisibility(scrollY > screenHeight ? View.VISIBLE : View.GONE);
    }
}
