/*
 * Posted with a delay by TrackMapDrawer for packet markers that have no text. It sets the anchor
 * to the horizontal center and 90% down the marker view.
 */
package com.jd.lib.ordercenter.logisticstrack;

import com.tencent.mapsdk.raster.model.Marker;

final class MarkerAnchorTask implements Runnable{
    final Marker marker;
    final TrackMapDrawer owner;

    MarkerAnchorTask(final TrackMapDrawer owner, Marker marker){
        this.owner = owner;
        this.marker = marker;
    }
    @Override
    public void run() {
        marker.setAnchor(0.5f, 0.9f);
    }
}
