/*
 * Track list floor data: the track messages, the map shown on the nodes, and the courier info.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import com.jd.lib.ordercenter.core.bean.DiliverManInfoBean;

import java.util.List;

/**
 * orderTrackList 楼层数据
 */
public class TrackInfoFloorData {
    public List<OrderMessage> orderMessageList;
    public TrackMap trackMap;
    public DiliverManInfoBean courierInfo;
}
