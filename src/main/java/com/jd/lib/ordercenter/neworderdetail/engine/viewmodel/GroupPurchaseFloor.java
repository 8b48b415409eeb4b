/*
 * Group purchase countdown floor holding texts, an icon, a jump URL, the remaining time, a state
 * and a picture list.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchaseData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchasePics;

import java.util.List;

/**
 * 拼团楼层（拼团倒计时）
 * */
public class GroupPurchaseFloor extends BaseFloorView {

    public String text;
    public String icon;
    public String jumpUrl;
    public String colorText;
    /**
     * Kept as the string received; nothing here parses it.
     */
    public String remainTime;
    public String state;
    public String subtext;
    public List<GroupPurchasePics> picArray;

    public GroupPurchaseFloor(int type) {
        super(type);
    }

    /**
     * Fixes floor type 23 and copies each field of the data one to one; the data must be non-null,
     * and the picture list is shared with it.
     */
    public GroupPurchaseFloor(GroupPurchaseData groupPurchaseData) {
        this(23);

        icon = groupPurchaseData.icon;
        colorText = groupPurchaseData.colorText;
        text = groupPurchaseData.text;
        remainTime = groupPurchaseData.remainTime;
        subtext = groupPurchaseData.subtext;
        jumpUrl = groupPurchaseData.jumpUrl;
        picArray = groupPurchaseData.picArray;
        state = groupPurchaseData.state;
    }
}
