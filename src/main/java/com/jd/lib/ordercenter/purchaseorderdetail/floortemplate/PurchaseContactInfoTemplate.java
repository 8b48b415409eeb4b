/*
 * Contact floor for a purchase order that wraps a ContactInfoFloorData holding the contact
 * entries, the vendor id and the sku id of the first ware.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ContactInfoFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderWareInfo;

import java.util.List;

public class PurchaseContactInfoTemplate extends BasePurchaseOrderDetailTemplate {
    public ContactInfoFloorData data;

    public PurchaseContactInfoTemplate() {
    }

    /**
     * pId comes from the first ware only and stays unset when the ware list is null or empty. The
     * contact list is stored as given.
     */
    public PurchaseContactInfoTemplate(List<RelationWayData> data, List<PurchaseOrderWareInfo> skuRespList, Long venderId) {
        mId = "purchase_contactInfo";
        this.data = new ContactInfoFloorData();
        this.data.contactList = data;
        this.data.venderId = venderId;
        if (skuRespList != null && skuRespList.size() > 0) {
            this.data.pId = skuRespList.get(0).skuId;
        }
    }
}
