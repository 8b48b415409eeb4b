/*
 * The nested OrderEditEnable pairs the edit flag with its text, while isNew sits on the outer
 * object and is false by default.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * 订单是否可修改
 */
public class ModifyOrderEntity extends NetworkResult {
    public OrderEditEnable orderEditEnable;
    public boolean isNew;

    public static class OrderEditEnable {
        public boolean orderCanEdit;
        public String text;
    }
}
