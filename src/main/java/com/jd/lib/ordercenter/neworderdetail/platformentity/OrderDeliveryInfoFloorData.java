/*
 * Holds an icon and message for the delivery information floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 配送信息（物流）楼层数据
 */
public class OrderDeliveryInfoFloorData {
    public String icon;
    public String message;
}
