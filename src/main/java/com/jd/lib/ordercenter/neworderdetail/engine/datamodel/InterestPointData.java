/*
 * Serializable plain data; optType is a String, so it must be compared with string values.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 订单状态卡上的权益点：图标、文字、跳转（optType 为 "3"、"5" 时跳转前先刷新页面）与点击埋点
 */
public class InterestPointData implements java.io.Serializable {
    public String icon;
    public String text;
    public String url;
    public String optType;
    public String clickPoint;
    public String clickParam;
}
