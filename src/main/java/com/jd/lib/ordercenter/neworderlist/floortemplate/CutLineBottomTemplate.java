/*
 * Template for the bottom separator floor, registered under ORDER_LIST_CUT_BOTTOM, with no data.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class CutLineBottomTemplate extends BaseOrderListTemplate {

    public CutLineBottomTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_CUT_BOTTOM);
    }
}
