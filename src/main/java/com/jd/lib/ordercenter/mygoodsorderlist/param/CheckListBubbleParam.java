/*
 * Request parameter that carries an order list state on top of BaseParam, kept out of the
 * serialized request.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;

/**
 * 获取气泡参数
 */
public class CheckListBubbleParam extends BaseParam {
    private OrderListState mOrderState;
    
    /**
     * Both accessors carry serialize = false, so the JSON serializer skips the state object when
     * this parameter is written out.
     */
    @JSONField(serialize = false)
    public OrderListState getOrderState() {
        return mOrderState;
    }
    
    @JSONField(serialize = false)
    public void setOrderState(OrderListState state) {
        this.mOrderState = state;
    }
}
