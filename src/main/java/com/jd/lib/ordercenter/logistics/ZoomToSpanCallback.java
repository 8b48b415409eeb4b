/*
 * After the map finishes moving to a center, zooms it so the rectangle from the south-west corner
 * to the north-east corner fits. Cancelling skips the zoom.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

/**
 * 移动到中心点后缩放到显示范围
 */
final class ZoomToSpanCallback implements CancelableCallback {
    private final LogisticsOrderDetail detail;
    private final LatLng sw;
    private final LatLng ne;

    ZoomToSpanCallback(LogisticsOrderDetail detail, LatLng sw, LatLng ne) {
        this.detail = detail;
        this.sw = sw;
        this.ne = ne;
    }

    @Override
    public void onFinish() {
        // The map is checked when the animation finishes, not at construction.
        if (detail.tencentMap != null) {
            detail.tencentMap.zoomToSpan(sw, ne);
        }
    }

    @Override
    public void onCancel() {
    }
}
