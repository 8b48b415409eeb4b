/*
 * Wraps a TrackMap in a MapFloorData for the "orderGis" floor.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;
import com.jd.lib.ordercenter.neworderdetail.platformentity.MapFloorData;

/**
 * 地图楼层
 */
public class OrderMapTemplate extends BaseOrderDetailTemplate {
    public MapFloorData data;

    public OrderMapTemplate() {
        super("orderGis");
    }

    /**
     * The track is stored by reference. A null orderTrack still produces data, so checkFloorData
     * returns true.
     */
    public OrderMapTemplate(TrackMap orderTrack) {
        this();
        data = new MapFloorData();
        data.orderTrack = orderTrack;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
