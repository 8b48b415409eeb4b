/*
 * Serializable address with privince, city, country and town ids and names, plus the pickup site's
 * id, name, type, sendPay JSON object and detail address.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.framework.json.JDJSONObject;

import java.io.Serializable;

/**
 * 收货地址：省市区街道名称与编号，以及自提站点
 */
public class Address implements Serializable {
    public int privinceId;
    public String privinceName;
    public int cityId;
    public String cityName;
    public int countryId;
    public String countryName;
    public int townId;
    public String townName;
    public int siteId;
    public String siteName;
    public String siteType;
    public JDJSONObject sendPay;
    public String selfSiteDetailAddress;
}
