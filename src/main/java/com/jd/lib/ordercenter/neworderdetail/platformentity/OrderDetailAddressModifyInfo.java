/*
 * Holds the edit entry text and whether the order is prepaid.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 收货地址可修改时的入口：文案与是否预付
 */
public class OrderDetailAddressModifyInfo {
    public String text;
    public boolean isPrePay;
}
