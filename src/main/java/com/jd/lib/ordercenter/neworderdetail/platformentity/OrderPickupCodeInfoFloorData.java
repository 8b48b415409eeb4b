/*
 * Holds the pickup-code payload that the floor reads. Strings default to empty and numbers to -1,
 * so unset fields can be told apart.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 模板数据
 */
public class OrderPickupCodeInfoFloorData {
    private final int INVALID_INT_DEFAULT_VALUE = -1;
    public String orderPickupCode = "";
    public String cardNum = ""; //自提码
    public String cardPwd = ""; // 派工二维码
    public long erpOrderId = INVALID_INT_DEFAULT_VALUE; //派工输入码，即erp订单号
    public long skuId = INVALID_INT_DEFAULT_VALUE;
    public String skuName = "";
    /**
     * The floor compares invalidStatus, expiredStatus and reserveStatus against 1, so the -1
     * default fails those checks.
     */
    public int invalidStatus = INVALID_INT_DEFAULT_VALUE; //是否有效码
    public int expiredStatus = INVALID_INT_DEFAULT_VALUE; //是否逾期码
    public int verifiedStatus = INVALID_INT_DEFAULT_VALUE; //是否核销
    public int reserveStatus = INVALID_INT_DEFAULT_VALUE; //是否预约配送
    public int deliverStatus = INVALID_INT_DEFAULT_VALUE; //是否送货
    /**
     * Left null by default, unlike the other string fields.
     */
    public String mOrderStatusId;
}
