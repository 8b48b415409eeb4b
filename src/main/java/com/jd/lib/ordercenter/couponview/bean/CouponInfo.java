/*
 * Holds one presale coupon payment answer as public fields, reusing PresaleCouponData's
 * CouponListBean type for its coupon list.
 */
package com.jd.lib.ordercenter.couponview.bean;

import java.util.List;

/**
 * 预售用券支付信息：订单金额、券列表、费用与预售阶段
 */
public class CouponInfo {
    /**
     * "0"/"1" 为正常，"1" 时不可选券
     */
    public String resultCode;
    public OrderCouponInfo orderInfo;
    public PresaleCouponData.CouponListBean couponList;
    public List<FeeList> feeList;
    public List<PreSellPriceList> preSellPriceList;
}
