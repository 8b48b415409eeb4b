package com.jd.lib.ordercenter.neworderlist.entity;

/**
 * 楼层订单列表接口中楼层以外的数据（检查楼层时一并传入）
 */
public class OrderListOtherEntity {
}
