package com.jd.lib.ordercenter.mygoodsorderList.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;

/**
 * Request parameter that carries only the order id for the confirm-goods call.
 */
public class ConfirmGoodsParam extends BaseParam {
    private String mOrderId;
    
    public String getOrderId() {
        return mOrderId;
    }
    
    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }
}
