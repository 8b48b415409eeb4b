/*
 * Serializable contact entry; every field, including optType and the vendor and ware ids, is a
 * String, and nothing is validated.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 联系方式：在线客服、电话或邮件
 */
public class RelationWayData implements java.io.Serializable {
    public String type;
    public String optType;
    public String icon;
    public String title;
    public String jumpUrl;
    public String telNumber;
    public String telNumberExt;
    public String telToastText;
    public String email;
    public String emailTitle;
    public String realVenderId;
    public String maxPriceWareId;
}
