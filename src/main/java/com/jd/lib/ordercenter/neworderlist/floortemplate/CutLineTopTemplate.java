/*
 * Registers under ORDER_LIST_CUT_TOP with no data; each instance takes a new identity from the
 * counter.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

/** 订单项顶部分割线 */
public class CutLineTopTemplate extends BaseOrderListTemplate {

    public CutLineTopTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_CUT_TOP);
    }
}
