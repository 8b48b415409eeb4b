/*
 * Holds a TrackMap for a map floor; the TrackMap constructor delegates to the int constructor,
 * which fixes the floor type at 24.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;

public class OrderMapFloor extends BaseFloorView {
    public TrackMap trackMap;

    public OrderMapFloor(TrackMap trackMap) {
        this(24);
        this.trackMap = trackMap;
    }

    public OrderMapFloor(int floorType) {
        super(floorType);
    }
}
