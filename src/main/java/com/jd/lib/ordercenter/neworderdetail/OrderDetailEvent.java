package com.jd.lib.ordercenter.neworderdetail;

import android.os.Bundle;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * Event posted on the order event bus. Fields the chosen constructor does not set stay null. tag
 * and extras are never set by a constructor. type and message hide BaseEvent's own, so getType()
 * and getMessage() do not return them.
 */
public final class OrderDetailEvent extends BaseEvent {

    public String orderId;
    public String message;
    public String type;
    public String venderId;//商家ID
    public String skuId;//商品ID
    public String tag;
    public Bundle extras;//不同类别需要设置的信息

    public OrderDetailEvent(String type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public OrderDetailEvent(String type, String message,String orderId) {
        this.type = type;
        this.message = message;
        this.orderId = orderId;
    }

    public OrderDetailEvent(String type, String message,String orderId, String venderId, String skuId) {
        this.type = type;
        this.message = message;
        this.orderId = orderId;
        this.venderId = venderId;
        this.skuId = skuId;
    }
}
