/*
 * Groups the receiver's UserInfo, the AddressInfo and the carry string of an order.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 订单基础信息：收货人、地址与承运方式
 */
public class EditBaseOrderDto {
    public UserInfo userInfo;
    public AddressInfo addressInfo;
    public String carry;
}
