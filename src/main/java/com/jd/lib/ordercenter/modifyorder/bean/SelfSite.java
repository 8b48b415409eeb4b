package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 自提站点
 */
public class SelfSite {
    public String siteName;
    public int siteId;
    public String sendPay;
    public String siteType;
    public String selfSiteDetailAddress;
}
