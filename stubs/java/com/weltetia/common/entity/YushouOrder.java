// Stand-in for the platform's presale (yushou) order bean, read from an order's JSON.
package com.weltetia.common.entity;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

public class YushouOrder {
    private boolean yushou;
    private boolean canPay;

    /** Reads "isYushou" and "yushouCanPay" of the order; null for a null order. */
    public static YushouOrder fromJson(JSONObjectProxy order) {
        if (order == null) {
            return null;
        }
        YushouOrder yushouOrder = new YushouOrder();
        yushouOrder.yushou = order.optBoolean("isYushou", false);
        yushouOrder.canPay = order.optBoolean("yushouCanPay", false);
        return yushouOrder;
    }

    public boolean isYushou() {
        return yushou;
    }

    /** Whether the balance of a presale order can be paid now. */
    public boolean canPay() {
        return canPay;
    }
}
