/*
 * Plain request body for cancelling an order. Every field is public and starts unset, so the
 * caller fills in each field the request needs before sending.
 */
package com.jd.lib.ordercenter.myorderdetail.param;

import com.jd.lib.ordercenter.core.network.BaseParam;

/**
 * 取消订单参数（action 请求）：订单、原因与付款人信息
 */
public class CancelOrderParam extends BaseParam {
    public String orderId;
    public int orderType;
    public int refundResonId;
    public String isRiskInfoEncrypt;
    public String name;
    public String phone;
    public String mobileNum;
    public String encryptMobile;
}
