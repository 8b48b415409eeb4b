/*
 * Holds group purchase floor fields as raw strings, including state and remaining time, plus the
 * picture list. Nothing here parses or validates any of them.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchasePics;

import java.util.List;

/**
 * 拼团楼层数据
 */
public class GroupPurchaseFloorData {
    public String shareType;
    public String businessType;
    public String icon;
    public String headIcon;
    public String text;
    public String subtext;
    public String colorText;
    public String remainTime;
    public String state;
    public String jumpUrl;
    public List<GroupPurchasePics> picArray;
}
