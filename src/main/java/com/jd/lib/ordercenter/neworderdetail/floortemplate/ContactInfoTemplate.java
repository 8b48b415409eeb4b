/*
 * Adapts enterprise order data to the contact floor. The vender id becomes a string, or "" when
 * null, and the first ware's id is passed as maxPriceWareId. setUpAndHandleIMParam then copies
 * both values onto every contact.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;

import java.util.List;

/**
 * 企业订单的联系商家楼层：与联系商家楼层相同，咚咚客服带上商家和第一个商品
 */
public class ContactInfoTemplate extends ContactInformationTemplate {

    public ContactInfoTemplate() {
        super();
    }

    public ContactInfoTemplate(List<RelationWayData> contactList, List<SimpleWareInfo> wareList, Long venderId) {
        super(contactList, venderId == null ? "" : String.valueOf(venderId), firstWareId(wareList), 0);
        setUpAndHandleIMParam();
    }

    /**
     * Returns "" when the list is null or empty, when the first item is null, or when its wareId
     * is empty. Later wares are never checked.
     */
    private static String firstWareId(List<SimpleWareInfo> wareList) {
        if (wareList != null && !wareList.isEmpty() && wareList.get(0) != null && !TextUtils.isEmpty(wareList.get(0).wareId)) {
            return wareList.get(0).wareId;
        }
        return "";
    }
}
