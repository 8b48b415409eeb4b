/*
 * Response entity for the purchase-order list request.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.core.entity.BaseEntity;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;

import java.util.ArrayList;

/**
 * 采购订单列表接口的结果
 */
public class PurchaseOrderListModel extends BaseEntity {
    /**
     * May be null when the response has no list.
     */
    public ArrayList<PurchaseOrderListData> orderList;
}
