/*
 * Network result whose resultCode is a String, so the success check must compare string values.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 发票添加到微信卡包的结果：resultCode "0" 成功
 */
public class OrderDetailAddInvoiceEntity extends NetworkResult {
    public String resultCode;
    public String message;
}
