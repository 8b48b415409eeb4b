/*
 * Carries the order list state for a purchase ware check request through a single getter and
 * setter pair on top of BaseParam.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;

public class PurchaseWareCheckParam extends BaseParam {
    private OrderListState mOrderState;
    
    public OrderListState getOrderState() {
        return mOrderState;
    }
    
    public void setOrderState(OrderListState state) {
        this.mOrderState = state;
    }
}
