/*
 * Runnable that draws the vehicle point only once the map exists; before that, it does nothing.
 */
package com.jd.lib.ordercenter.logistics;

/**
 * 绘制车辆标记点
 */
final class VehicleLocationRunnable implements Runnable {
    private final LogisticsOrderDetail detail;

    VehicleLocationRunnable(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        if (detail.tencentMap != null) {
            LogisticsOrderDetail.drawVehiclePoint(detail);
        }
    }
}
