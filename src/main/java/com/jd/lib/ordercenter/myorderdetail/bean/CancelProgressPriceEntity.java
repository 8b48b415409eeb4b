/*
 * One price row of a cancel's progress, with label, amount and refund limit.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

public class CancelProgressPriceEntity {

    public String priceType = "";
    public String priceValue = "";
    // 加密的金额，解密后写入 priceValue
    public String enc;
    public String refundLimitation = "";
}
