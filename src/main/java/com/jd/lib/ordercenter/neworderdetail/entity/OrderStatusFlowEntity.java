/*
 * Plain holder of one step; isHit defaults to false.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

/**
 * 订单流程的一步：名称、是否已到达、提示语
 */
public class OrderStatusFlowEntity {
    public String processName;
    public boolean isHit;
    public String processMsg;
}
