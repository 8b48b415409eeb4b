/*
 * Calls detail.requestCourierMove when fired; this is the scheduled step of the courier polling
 * loop.
 */
package com.jd.lib.ordercenter.logistics;

/**
 * 定时刷新配送员位置
 */
final class CourierRefreshRunnable implements Runnable {
    private final LogisticsOrderDetail detail;

    CourierRefreshRunnable(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        detail.requestCourierMove();
    }
}
