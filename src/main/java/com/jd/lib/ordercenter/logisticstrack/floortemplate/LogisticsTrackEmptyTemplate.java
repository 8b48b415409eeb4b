/*
 * Template of the empty floor; its constructor fixes the floor id.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

/**
 * 无物流信息时的空白楼层
 */
public class LogisticsTrackEmptyTemplate extends LogisticsTrackTemplate {
    public LogisticsTrackEmptyTemplate() {
        mId = "logistics_track_empty";
    }
}
