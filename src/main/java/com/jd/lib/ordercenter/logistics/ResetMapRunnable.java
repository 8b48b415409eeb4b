/*
 * Runnable that turns automatic map centering back on for the shared detail through
 * LogisticsOrderDetail.enableAutoCenter.
 */
package com.jd.lib.ordercenter.logistics;

/**
 * 恢复自动定位
 */
final class ResetMapRunnable implements Runnable {
    private final LogisticsOrderDetail detail;

    ResetMapRunnable(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        LogisticsOrderDetail.enableAutoCenter(detail);
    }
}
