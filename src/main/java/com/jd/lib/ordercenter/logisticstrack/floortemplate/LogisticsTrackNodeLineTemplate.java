/*
 * Divider template; every instance shares one floor id, and key tells the divider positions apart.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

/**
 * 分割线楼层; key 区分不同位置的分割线
 */
public class LogisticsTrackNodeLineTemplate extends LogisticsTrackTemplate {
    public final String key;

    public LogisticsTrackNodeLineTemplate(String key) {
        this.key = key;
        mId = "logistics_track_node_fat_line";
    }
}
