/*
 * Runnable that brings the shared detail's packet marker to the front. When no packet marker
 * exists yet, it does nothing.
 */
package com.jd.lib.ordercenter.logistics;

/**
 * 包裹标记点置顶
 */
final class PacketMarkerRunnable implements Runnable {
    private final LogisticsOrderDetail detail;

    PacketMarkerRunnable(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        if (detail.packetMarker != null) {
            detail.packetMarker.set2Top();
        }
    }
}
