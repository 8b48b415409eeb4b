package com.jd.lib.ordercenter.neworderdetail;

import android.os.Bundle;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * Event posted on the order event bus. Fields the chosen constructor does not set stay null. tag
 * and extras are never set by a constructor.
 */
public final class OrderDetailEvent extends BaseEvent {

    public String orderType;
    public String businessType;
    public String orderId;
    public String reason;//原因
    public String remark;//描述
    public String tag;
    public Bundle extras;//不同类别需要设置的信息

    public OrderDetailEvent(String orderId, String orderType) {
        this.orderId = orderId;
        this.orderType = orderType;
    }

    public OrderDetailEvent(String orderId, String businessType,String orderType) {
        this.orderId = orderId;
        this.businessType = businessType;
        this.orderType = orderType;
    }

    public OrderDetailEvent(String orderId, String businessType,String orderType, String reason, String remark) {
        this.orderId = orderId;
        this.businessType = businessType;
        this.orderType = orderType;
        this.reason = reason;
        this.remark = remark;
    }
}
