/*
 * Template of the track list floor, holding the messages, map and courier data.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackInfoFloorData;

public class LogisticsTrackListTemplate extends LogisticsTrackTemplate {
    public TrackInfoFloorData data;
}
