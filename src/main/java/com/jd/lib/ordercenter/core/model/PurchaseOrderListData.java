/*
 * Serializable list item for a purchase order, also a MultiItemEntity so a multi-type adapter can
 * pick its layout from getItemType.
 */
package com.jd.lib.ordercenter.core.model;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 采购单列表的一条
 */
public class PurchaseOrderListData implements Serializable, MultiItemEntity {
    public String btoId;
    public int btoStatus;
    public int orderState;
    public String jdOrderId;
    public int jdOrderStatus;
    public String needAmount;
    public String sellerVenderId;
    public String sellerVenderShopName;
    public String unpaymentExpireTime;
    /** 提交时间（毫秒） */
    public long submitBtoTime;
    public List<SkuRespList> skuRespList;
    public boolean isShowFooter;
    /** 列表条目类型（MultiItemEntity），1 为采购单 */
    public int itemType = 1;

    @Override
    public int getItemType() {
        // Returns the public itemType field, so code that changes the field changes the reported
        // type.
        return itemType;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public List<SkuRespList> getSkuRespList() {
        return skuRespList;
    }
}
