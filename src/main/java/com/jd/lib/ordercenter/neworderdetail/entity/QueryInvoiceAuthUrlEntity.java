/*
 * Network result that adds one auth page address, null when absent.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 微信发票授权页地址
 */
public class QueryInvoiceAuthUrlEntity extends NetworkResult {
    public String authUrl;
}
