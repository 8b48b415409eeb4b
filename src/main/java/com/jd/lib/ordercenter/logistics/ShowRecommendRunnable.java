/*
 * Runnable that builds the recommendation view for the shared detail via
 * LogisticsOrderDetail.initRecommendView.
 */
package com.jd.lib.ordercenter.logistics;

/**
 * 展示推荐商品
 */
final class ShowRecommendRunnable implements Runnable {
    private final LogisticsOrderDetail detail;

    ShowRecommendRunnable(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        LogisticsOrderDetail.initRecommendView(detail);
    }
}
