/*
 * Posted by TrackMapDrawer for packet markers that show arrival text, to set the marker anchor
 * from the view's measured width.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.view.View;

import com.weltetia.sdk.utils.DPIUtil;
import com.tencent.mapsdk.raster.model.Marker;

final class MarkerWidthAnchorTask implements Runnable{
    final Marker marker;
    final TrackMapDrawer owner;
    final View markerView;

    MarkerWidthAnchorTask(final TrackMapDrawer owner, View markerView, Marker marker){
        this.owner = owner;
        this.markerView = markerView;
        this.marker = marker;
    }
    @Override
    public void run() {
        // A width of zero means the view is not laid out yet. The anchor is then left as it is and
        // no retry is scheduled.
        if(markerView.getWidth() != 0){
            float th = DPIUtil.dip2px(30) * 1.0f;
            float w = markerView.getWidth();
            // Puts the point 30dp from the view's left edge. For example, 30dp is 90px at 3x
            // density, and on a 300px-wide view that gives an anchor of 0.3.
            float anchor = th / w;
            marker.setAnchor(anchor, 0.9f);
        }

    }
}
