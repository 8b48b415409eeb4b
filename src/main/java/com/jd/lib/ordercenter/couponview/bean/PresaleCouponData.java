/*
 * Holds the answer after coupons are picked: result code and message, the coupon lists in
 * CouponListBean, and the recalculated fee and balance texts. CouponInfo reuses CouponListBean for
 * its own list.
 */
package com.jd.lib.ordercenter.couponview.bean;

import com.jd.framework.json.JDJSONArray;

import java.util.List;

/**
 * 预售可用券列表及选券后的金额
 */
public class PresaleCouponData {
    public String resultCode;
    public String resultMsg;
    public CouponListBean couponList;
    public List<FeeList> feeList;
    public String fee;
    public String actualBalance;
    public String actualBalanceTip;
    public String couponDiscount;
    public String couponDiscountTip;
    public String shouldBalanceTip;
    public String selectedCouponSizeTip;

    /**
     * Both the usable and the unusable list hold CanUsedCouponBean, so one row type serves both,
     * and each list has its own heading text.
     */
    public static class CouponListBean {
        public List<CanUsedCouponBean> canUsedCouponList;
        public List<CanUsedCouponBean> notCanUsedCouponList;
        public String canUsedCouponText;
        public String notCanUsedCouponText;
        /**
         * A raw JSON array of the chosen coupon ids, not a typed list.
         */
        public JDJSONArray selectedCouponIds;
        public String useTip;
        public String redUseTip;
        public String useinfoUrl;
    }

    /**
     * One coupon row; couponType follows the code list on its field, and the discount amounts stay
     * strings.
     */
    public static class CanUsedCouponBean {
        public String id;
        public String name;
        public String desc;
        /**
         * 0 京券，1 东券，2 运费券
         */
        public int couponType;
        public String couponTypeName;
        public int couponLimitType;
        public int discountType;
        public String discount;
        public String currDiscount;
        public String quotaStr;
        public String expireTime;
        public String makingIcon;
        public String dongOverlapStr;
        public boolean readonly;
        public boolean selected;
    }
}
