/*
 * Holds the address floor fields. The phone number comes both as mobile and as encryptMobile, and
 * isRiskInfoEncrypt is a string flag. modifyVo carries the edit entry.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 收货地址楼层数据
 */
public class OrderAddressFloorData {
    public String icon;
    public String customerName;
    public String mobile;
    public String encryptMobile;
    public String address;
    public String postCode;
    public String email;
    public String isRiskInfoEncrypt;
    public OrderDetailAddressModifyInfo modifyVo;
}
