/*
 * Stores the map's zoom level in detail.mapZoom each time a camera move finishes, so later moves
 * can reuse it.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * 记录地图缩放级别
 */
final class CameraChangeListener implements TencentMap.OnMapCameraChangeListener {
    private final LogisticsOrderDetail detail;

    CameraChangeListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A null position keeps the last zoom; CourierLocationListener treats a mapZoom not above
        // 0 as unset.
        if (cameraPosition != null) {
            detail.mapZoom = cameraPosition.getZoom();
        }
    }
}
