/*
 * Turns an order JSON object into two pre-sale flags through fromJson and exposes them through
 * isYushou() and canPay().
 */
package com.jd.lib.ordercenter.core.model;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;

/**
 * 预售订单信息：是否预售、尾款是否可付（读订单的 isYushou、yushouCanPay）
 */
public class YushouOrderModel implements Serializable {
    public boolean isYushou;
    public boolean yushouCanPay;

    /**
     * Returns null for a null order. A missing key reads as false, so an order without these keys
     * counts as neither pre-sale nor payable.
     */
    public static YushouOrderModel fromJson(JSONObjectProxy order) {
        if (order == null) {
            return null;
        }
        YushouOrderModel model = new YushouOrderModel();
        model.isYushou = order.optBoolean("isYushou", false);
        model.yushouCanPay = order.optBoolean("yushouCanPay", false);
        return model;
    }

    public boolean isYushou() {
        return isYushou;
    }

    public boolean canPay() {
        return yushouCanPay;
    }
}
