package com.jd.lib.ordercenter.mygoodsorderList.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderList.engine.state.OrderState;

/**
 * Request parameter whose only field is the order state used by the filter-list request.
 */
public class GetOrderFilterListParam extends BaseParam {
    private OrderState mOrderState;
    
    public OrderState getOrderState() {
        return mOrderState;
    }
    
    public void setOrderState(OrderState state) {
        this.mOrderState = state;
    }
    
}
