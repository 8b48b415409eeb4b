/*
 * Builds the group-purchase floor under the "groupPurchase" key by copying each field of a
 * GroupPurchaseData model into a new GroupPurchaseFloorData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchaseData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.GroupPurchaseFloorData;

/**
 * 拼团楼层
 */
public class GroupPurchaseTemplate extends BaseOrderDetailTemplate {
    public GroupPurchaseFloorData data;

    public GroupPurchaseTemplate() {
        super("groupPurchase");
    }

    /**
     * groupPurchase must be non-null, because every field is read without a check. picArray is
     * assigned by reference, so both objects share the same array.
     */
    public GroupPurchaseTemplate(GroupPurchaseData groupPurchase) {
        this();
        data = new GroupPurchaseFloorData();
        data.icon = groupPurchase.icon;
        data.text = groupPurchase.text;
        data.subtext = groupPurchase.subtext;
        data.colorText = groupPurchase.colorText;
        data.remainTime = groupPurchase.remainTime;
        data.state = groupPurchase.state;
        data.jumpUrl = groupPurchase.jumpUrl;
        data.picArray = groupPurchase.picArray;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
