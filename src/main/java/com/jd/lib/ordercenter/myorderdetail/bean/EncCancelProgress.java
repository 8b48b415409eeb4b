/*
 * Plain holder with no base class; even the price is kept as a string.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 取消进度中加密字段解密后的内容
 */
public class EncCancelProgress {
    public String refundPrompt;
    public String priceValue;
}
