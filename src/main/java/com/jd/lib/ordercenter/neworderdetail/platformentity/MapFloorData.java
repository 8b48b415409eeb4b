/*
 * Holds the track map. OrderDetailMapView checks its showMap flag before drawing.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;

/**
 * 地图楼层数据：物流轨迹
 */
public class MapFloorData {
    public TrackMap orderTrack;
}
