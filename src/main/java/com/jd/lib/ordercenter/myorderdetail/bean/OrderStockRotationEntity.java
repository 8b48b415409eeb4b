/*
 * resultCode is a primitive int, so it reads 0, not the success value, until assigned.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 申请有货先发结果：resultCode 1 成功
 */
public class OrderStockRotationEntity extends NetworkResult {
    public int resultCode;
    public String message;
}
