package com.jd.lib.ordercenter.mygoodsorderList.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderList.engine.state.OrderState;

/**
 * 获取气泡参数
 */
public class CheckListBubbleParam extends BaseParam {
    private OrderState mOrderState;
    
    /**
     * Marked not to be serialized, so the order state travels with this param without being
     * written into the JSON body.
     */
    @JSONField(serialize = false)
    public OrderState getOrderState() {
        return mOrderState;
    }
    
    @JSONField(serialize = false)
    public void setOrderState(OrderState state) {
        this.mOrderState = state;
    }
}
