/*
 * Adds a submit flag, false by default, and a message to NetworkResult.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 催单提交结果
 */
public class UrgeResultEntity extends NetworkResult {
    public boolean submitResult;
    public String message;
}
