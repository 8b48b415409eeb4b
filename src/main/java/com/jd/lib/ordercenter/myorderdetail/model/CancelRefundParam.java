/*
 * Flat parameter set for the cancel or refund request; ApplyForRefundInteractor fills every field
 * on each submit, with orderType as text and both ids as ints.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 取消订单/申请退款的请求参数
 */
public final class CancelRefundParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    public String orderId;
    public String orderType;
    public int refundReasonId;
    public String riskInfoEncryptFlag;
    public String encryptedPayerName;
    public String phoneNumber;
    public String savedPhoneNumber;
    public String payerPhone;
    public int refundTypeId;
    public String bankCardNo;
    public String bankName;
    public String bankAccountName;
    public String flag;
}
