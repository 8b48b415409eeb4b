/*
 * Data shared by all floors of the track page: the order id and an event handler. These sit on top
 * of the floor id and delegate id passed to the base class.
 */
package com.jd.lib.ordercenter.logisticstrack.floordata;

import com.weltetia.sdk.platform.floor.entity.BaseFloorData;
import com.weltetia.sdk.platform.utils.PlatformEventHandler;

/**
 * 物流跟踪页各楼层共享的数据
 */
public class LogisticsTrackFloorData extends BaseFloorData {
    public String orderId;
    public PlatformEventHandler eventHandler;

    public LogisticsTrackFloorData(String floorId, String delegateId) {
        super(floorId, delegateId);
    }
}
