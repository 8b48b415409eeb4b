/*
 * Self-pickup site bean, built empty or from a JSON body.
 */
package com.jd.lib.ordercenter.core.model;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;

/**
 * 自提点
 */
public class PickSiteInfo implements Serializable {
    public int siteId = -1;
    public String siteName;
    public String siteType;
    public String sendPay;
    public String paymentId;

    public PickSiteInfo() {
    }

    public PickSiteInfo(JSONObjectProxy body) {
        if (body == null) {
            return;
        }
        // siteId falls back to -1 when absent, matching the field default; a null body keeps -1
        // and null strings.
        siteId = body.optInt("siteId", -1);
        siteName = body.optString("siteName");
        siteType = body.optString("siteType");
        sendPay = body.optString("sendPay");
        paymentId = body.optString("paymentId");
    }
}
