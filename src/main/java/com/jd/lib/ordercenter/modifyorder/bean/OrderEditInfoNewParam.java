/*
 * Request parameter filled by ModifyOrderInteractor.fetchEditInfo. It holds a reference to the
 * interactor's own ModifyOrderState, not a copy, together with the order id and prepay flag read
 * from that state.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderState;

/**
 * 编辑信息请求参数：页面状态、订单号与是否预付
 */
public class OrderEditInfoNewParam extends BaseParam {
    private ModifyOrderState state;
    private String orderId;
    public String isPrePay;

    public ModifyOrderState getState() {
        return state;
    }

    public void setState(ModifyOrderState state) {
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
