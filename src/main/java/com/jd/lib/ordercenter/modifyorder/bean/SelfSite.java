/*
 * A pickup site's name, id, sendPay JSON object, type and detail address.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.framework.json.JDJSONObject;

/**
 * 自提站点
 */
public class SelfSite {
    public String siteName;
    public int siteId;
    public JDJSONObject sendPay;
    public String siteType;
    public String selfSiteDetailAddress;
}
