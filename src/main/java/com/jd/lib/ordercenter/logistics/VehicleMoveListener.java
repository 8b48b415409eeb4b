/*
 * Callback for the end of a marker move. It clears the animating flag and, when the address text
 * view exists, refreshes the bar address.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.a.a.b.a;

/**
 * 包裹沿路线移动结束: 刷新距离信息
 */
final class VehicleMoveListener implements a.OnMoveListener {
    private final LogisticsOrderDetail detail;

    VehicleMoveListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onMoveEnd(Marker marker) {
        // packetLatLng stays the last reported position; the animation only previews the way on
        detail.trackAnimating = false;
        // The flag is cleared before this check, whether or not the address view exists.
        if (detail.barAddrText != null) {
            LogisticsOrderDetail.updateBarAddress(detail);
        }
    }
}
