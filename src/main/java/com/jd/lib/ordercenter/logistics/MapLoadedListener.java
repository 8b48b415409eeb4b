/*
 * When the map finishes loading, marks detail initialized and, if the route is already ready,
 * centres on the sites at once. OrderCompleteListener centres only after initialization, so
 * whichever of the two events comes second does the centring.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.tencentmap.mapsdk.map.TencentMap;

/**
 * 地图加载完成后, 站点已齐时定位视角
 */
final class MapLoadedListener implements TencentMap.OnMapLoadedListener {
    private final LogisticsOrderDetail detail;

    MapLoadedListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onMapLoaded() {
        LogisticsOrderDetail.markInitialized(detail);
        if (detail.routeReady) {
            LogisticsOrderDetail.updateMapCenterInstantly(detail, MapClickListener.sitePoints(detail));
        }
    }
}
