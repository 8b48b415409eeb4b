/*
 * Adds a marker at the station's position with the given icon when run, reading
 * detail.deliveryTerminal at run time. Nothing is drawn without a station, a position from
 * toLatLng, or a map.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 绘制站点标记点
 */
final class DrawStationPointRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final int pointRes;

    DrawStationPointRunnable(LogisticsOrderDetail detail, int pointRes) {
        this.detail = detail;
        this.pointRes = pointRes;
    }

    @Override
    public void run() {
        LatLng point = detail.deliveryTerminal == null ? null : detail.deliveryTerminal.toLatLng();
        if (point != null && detail.tencentMap != null) {
            LogisticsOrderDetail.addPointMarker(detail, point, pointRes);
        }
    }
}
