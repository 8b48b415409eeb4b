/*
 * Template of the map shown under a track node. It carries the map data, the node position, order
 * status and order id, all final and fixed at construction along with the floor id.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;

/**
 * 轨迹首节点下的地图
 */
public class LogisticsTrackNodeMapTemplate extends LogisticsTrackTemplate {
    public final TrackMap trackMap;
    public final int position;
    public final String orderStatusId;
    public final String orderId;

    public LogisticsTrackNodeMapTemplate(TrackMap trackMap, int position, String orderStatusId, String orderId) {
        this.trackMap = trackMap;
        this.position = position;
        this.orderStatusId = orderStatusId;
        this.orderId = orderId;
        mId = "logistics_node_track_map";
    }
}
