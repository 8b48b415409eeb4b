/*
 * Adds a marker at detail.customerLatLng with the given icon when run. The point is read at run
 * time, not at construction, and nothing is drawn while the point or the map is null.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 绘制客户标记点
 */
final class DrawCustomerPointRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final int pointRes;

    DrawCustomerPointRunnable(LogisticsOrderDetail detail, int pointRes) {
        this.detail = detail;
        this.pointRes = pointRes;
    }

    @Override
    public void run() {
        LatLng point = detail.customerLatLng;
        if (point != null && detail.tencentMap != null) {
            LogisticsOrderDetail.addPointMarker(detail, point, pointRes);
        }
    }
}
