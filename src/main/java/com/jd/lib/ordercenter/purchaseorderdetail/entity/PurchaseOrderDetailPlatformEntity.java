/*
 * Floor entity based on BaseFloorEntity that carries the purchase order's extra fields in others.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.entity;

import com.jd.lib.ordercenter.core.platform.bean.BaseFloorEntity;

public class PurchaseOrderDetailPlatformEntity extends BaseFloorEntity {
    public PurchaseOrderDetailOthers others;
}
