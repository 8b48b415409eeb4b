/*
 * Adds one public string, revokeCode, to NetworkResult; it is null until assigned.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 撤销取消申请的结果
 */
public class ApplyRevokeEntity extends NetworkResult {
    public String revokeCode;
}
