/*
 * After a move animation finishes, sets the map zoom to the level given at construction.
 * Cancelling does nothing.
 */
package com.jd.lib.ordercenter.logistics;

import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

/**
 * 移动到目标点后设置目标缩放级别
 */
final class ZoomAnimateCallback implements CancelableCallback {
    private final LogisticsOrderDetail detail;
    private final float targetZoom;

    ZoomAnimateCallback(LogisticsOrderDetail detail, float targetZoom) {
        this.detail = detail;
        this.targetZoom = targetZoom;
    }

    @Override
    public void onFinish() {
        // A zoom of 0 or less keeps the current zoom. Fractional values are truncated, so 15.7
        // becomes 15.
        if (detail.tencentMap != null && targetZoom > 0) {
            detail.tencentMap.setZoom((int) targetZoom);
        }
    }

    @Override
    public void onCancel() {
    }
}
