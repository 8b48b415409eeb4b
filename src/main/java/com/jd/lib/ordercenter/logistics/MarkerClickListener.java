/*
 * Opens the info bar when the packet marker or the vehicle marker is tapped.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * 点击包裹或车辆标记点时展开配送信息条
 */
final class MarkerClickListener implements TencentMap.OnMarkerClickListener {
    private final LogisticsOrderDetail detail;

    MarkerClickListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true to consume the tap for these two markers; other markers return false and
        // keep the map's default handling.
        if (marker != null && (marker == detail.packetMarker || marker == detail.vehicleMarker)) {
            LogisticsOrderDetail.showInfoBar(detail);
            return true;
        }
        return false;
    }
}
