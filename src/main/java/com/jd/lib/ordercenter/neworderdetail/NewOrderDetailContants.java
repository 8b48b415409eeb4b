/*
 * Holds fixed string keys for the order coupons feature: one interface id, a set of tracking event
 * ids and a text colour.
 */
package com.jd.lib.ordercenter.neworderdetail;

public class NewOrderDetailContants {
    //订单卡券——capi接口id
    public static final String ORDERCENTER_COUPONS = "OrderCenter_Coupons";

    //订单卡券——MTAID
    public static final String ORDERCOUPONS_PV = "OrderCoupons_PV";
    /**
     * Each value below is a tracking event id and shares the OrderCoupons_ prefix with the page
     * view id above.
     */
    public static final String ORDERCOUPONS_UNUSABLE = "OrderCoupons_Unusable";
    public static final String ORDERCOUPONS_USABLE = "OrderCoupons_Usable";
    public static final String ORDERCOUPONS_BACK = "OrderCoupons_Back";
    public static final String ORDERCOUPONS_CONFIRM = "OrderCoupons_Confirm";
    public static final String ORDERCOUPONS_COUPONS_CANCEL = "OrderCoupons_Coupons_cancel";
    public static final String ORDERCOUPONS_COUPONS = "OrderCoupons_Coupons";
    public static final String ORDERCOUPONS_USEREAD = "OrderCoupons_UseRead";

    /**
     * Six-digit hex RGB colour in #rrggbb form.
     */
    public static final String COLOR_STRING = "#2e2d2d";
}
