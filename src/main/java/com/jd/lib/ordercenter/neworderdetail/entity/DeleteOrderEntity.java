/*
 * Network result that adds one boolean, false unless the response sets it.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 删除订单结果
 */
public class DeleteOrderEntity extends NetworkResult {
    public boolean result;
}
