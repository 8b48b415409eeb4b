/*
 * Adds a marker at detail.warehouseLatLng with the given icon when run. The point is read at run
 * time, and nothing is drawn while the point or the map is null.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 绘制仓库标记点
 */
final class DrawWarehousePointRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final int pointRes;

    DrawWarehousePointRunnable(LogisticsOrderDetail detail, int pointRes) {
        this.detail = detail;
        this.pointRes = pointRes;
    }

    @Override
    public void run() {
        LatLng point = detail.warehouseLatLng;
        if (point != null && detail.tencentMap != null) {
            LogisticsOrderDetail.addPointMarker(detail, point, pointRes);
        }
    }
}
