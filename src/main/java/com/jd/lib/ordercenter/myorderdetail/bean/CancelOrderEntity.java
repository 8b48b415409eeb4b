/*
 * Carries the cancel outcome in two places: as top-level string fields, and inside the nested
 * Value, which pairs a boolean result with its own cancelInfo.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 取消订单结果：cancelResult "1" 成功，cancelInfo 为提示文案
 */
public class CancelOrderEntity extends NetworkResult {
    public String cancelResult;
    public String cancelInfo;
    public Value value;

    public static class Value {
        public boolean result;
        public String cancelInfo;
    }
}
