/*
 * Contact floor that stores a vender id and a ware id beside the contact list.
 * setUpAndHandleIMParam must be called after the four-argument constructor to write both values
 * onto each RelationWayData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;

import java.util.List;

/**
 * 联系商家楼层：联系方式列表
 */
public class ContactInformationTemplate extends BaseOrderDetailTemplate {
    private String venderId;
    private String maxPriceWareId;
    public Data data;

    public ContactInformationTemplate() {
        super("contactInfo");
    }

    /**
     * The contact list is kept by reference, so setUpAndHandleIMParam writes into the caller's
     * RelationWayData objects.
     */
    public ContactInformationTemplate(List<RelationWayData> contactList, String venderId, String maxPriceWareId, int canEditRefundInfo) {
        this();
        data = new Data();
        data.contactList = contactList;
        this.venderId = venderId;
        this.maxPriceWareId = maxPriceWareId;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    /**
     * 联系方式带上咚咚客服需要的商家与商品
     */
    public void setUpAndHandleIMParam() {
        // Does nothing before data and its list exist, and null entries are skipped.
        if (data == null || data.contactList == null) {
            return;
        }
        for (RelationWayData way : data.contactList) {
            if (way != null) {
                way.realVenderId = venderId;
                way.maxPriceWareId = maxPriceWareId;
            }
        }
    }

    public static class Data {
        public List<RelationWayData> contactList;
        public String globalOrder;
    }
}
