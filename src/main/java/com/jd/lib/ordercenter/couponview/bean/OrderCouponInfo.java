/*
 * Plain holder for an order's coupon-related amounts and texts; every amount is a string, and only
 * the selected coupon count is an int.
 */
package com.jd.lib.ordercenter.couponview.bean;

import com.jd.framework.json.JDJSONArray;

/**
 * 订单用券金额信息，选券后在此更新
 */
public class OrderCouponInfo {
    public String orderId;
    public String price;
    public String priceText;
    public String yushouBargin;
    public String fee;
    public String freight;
    public String shouldBalance;
    public String shouldBalanceText;
    public String shouldBalanceTip;
    public String actualBalance;
    public String actualBalanceText;
    public String actualBalanceTip;
    public String couponDiscount;
    public String couponDiscountTip;
    public int selectedCouponSize;
    public String selectedCouponSizeTip;
    /**
     * Kept as a raw JSON array of ids, the same type as CouponListBean.selectedCouponIds.
     */
    public JDJSONArray selectedCouponIds;
    public String warn;
    public String warnColor;
}
