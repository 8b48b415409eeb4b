/*
 * Address sent on submit: privince, city, county and town ids, detail address and SelfSite.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 提交的地址
 */
public class SendAdderssInfo {
    public int privinceId;
    public int cityId;
    public int countyId;
    public int townId;
    public String detailAddress;
    public SelfSite selfSite;
}
