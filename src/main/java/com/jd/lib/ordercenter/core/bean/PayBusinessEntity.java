/*
 * Business data for the detail page's pay button: amount due, pay type code and coupon result.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 详情页“去支付”按钮的业务参数
 */
public class PayBusinessEntity implements Serializable {
    public String shouldPay;
    public String payTypeCode;
    public String couponResult;
}
