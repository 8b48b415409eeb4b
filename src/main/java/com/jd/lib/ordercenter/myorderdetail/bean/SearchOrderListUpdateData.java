/*
 * Carries the id of one order to refresh; it is null until assigned.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 需在搜索结果中刷新的订单
 */
public class SearchOrderListUpdateData {
    public String orderId;
}
