/*
 * One logistics message row in the layer list; getItemType returns 1, which marks message rows
 * apart from service rows.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import com.jd.lib.ordercenter.logisticstracklayer.floor.CommonDeliverFloor;

/**
 * 浮层里的一条物流消息 (列表类型 1)
 */
public class DeliverInfo extends CommonDeliverFloor {
    public String message;
    public String crateTime;
    public String stateIcon;

    @Override
    public int getItemType() {
        return 1;
    }
}
