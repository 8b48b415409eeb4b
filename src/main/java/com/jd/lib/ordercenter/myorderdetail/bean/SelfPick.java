/*
 * Carries one self-pickup site as public mutable fields that callers fill and read directly;
 * getPickTime is the only behaviour, turning the two business-hour strings into a bracketed label.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;

import java.io.Serializable;

public class SelfPick implements Serializable {
    public String showMessage;
    public boolean nearestSite;
    public boolean cod;
    public boolean isMinDistance;
    public int siteId;
    public int siteType;
    public int paymentId;
    public String address;
    public String siteName;
    public double distanceNum;
    public String unavailableMsg;
    public boolean selfpickAvailable;
    public String telephone;
    public String businessHoursEnd;
    public String helpUrl;
    public String businessHoursStart;
    /**
     * Kept as an untyped JSON object rather than mapped fields; it stays null unless a caller
     * assigns it.
     */
    public JDJSONObject sendpay;
    public double lat;
    public double lng;
    public String distance;
    public String helpMessage;
    public String itemType;
    public String tipInfo;
    public boolean isUsedBefore;
    public String specialRemark;
    public int keyword;

    /**
     * Region ids default to 0 when never assigned, so 0 cannot be told apart from a missing value
     * here.
     */
    public int provinceId;
    public int cityId;
    public int countyId;
    public int townId;

    public static final String ITEM_TOP_TIP_TYPE = "itemTopTipType";
    public static final String SINCE_SITES = "sinceSites";

    /**
     * Returns "(start-end)", e.g. "(09:00-18:00)" for those two values. If either bound is null or
     * empty it returns an empty string, never null, so callers can append it directly.
     */
    public String getPickTime() {
        StringBuilder pt = new StringBuilder();
        // Both bounds are required together, so a lone start such as "09:00" never yields a
        // half-open "(09:00-)".
        if (!TextUtils.isEmpty(businessHoursStart) && !TextUtils.isEmpty(businessHoursEnd)) {
            pt.append("(");
            pt.append(businessHoursStart);
            pt.append("-");
            pt.append(businessHoursEnd);
            pt.append(")");
        }
        return pt.toString();
    }
}
