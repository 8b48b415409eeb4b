/*
 * Adds one string, delayRecInfo, to NetworkResult; it is null until assigned.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 延迟收货结果
 */
public class OrderDetailDelayReceiptEntity extends NetworkResult {
    public String delayRecInfo;
}
