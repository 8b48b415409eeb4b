/*
 * Plain data for a group purchase floor; remainTime is a string, and picArray holds the avatars
 * and may be null.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import java.util.List;

/**
 * 拼团信息：文案、倒计时、头像与跳转
 */
public class GroupPurchaseData {
    public String icon;
    public String text;
    public String subtext;
    public String colorText;
    public String remainTime;
    public String state;
    public String jumpUrl;
    public List<GroupPurchasePics> picArray;
}
