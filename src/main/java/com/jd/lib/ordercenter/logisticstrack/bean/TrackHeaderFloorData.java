/*
 * Header floor data; it only wraps the order info map.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

/**
 * orderTrackInfo 楼层数据
 */
public class TrackHeaderFloorData {
    public OrderInfoMap orderInfoMap;
}
