/*
 * Template of the header floor, holding its parsed order info data.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackHeaderFloorData;

public class LogisticsTrackHeaderTemplate extends LogisticsTrackTemplate {
    public TrackHeaderFloorData data;
}
