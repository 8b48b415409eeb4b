/*
 * Holds the enterprise-order price detail floor under the id "tob_warePrice". checkFloorData
 * treats the floor as valid only once the public data field has been assigned.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.WarePriceInfoFloorData;

/**
 * 企业订单费用明细楼层
 */
public class WarePriceInfoTemplate extends BaseOrderDetailTemplate {
    public WarePriceInfoFloorData data;

    public WarePriceInfoTemplate() {
        super("tob_warePrice");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
