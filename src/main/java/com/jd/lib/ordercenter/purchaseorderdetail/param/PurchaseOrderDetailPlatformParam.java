/*
 * Extends BaseParam with two public fields: the current PurchaseOrderDetailState and the purchase
 * order id string.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.param;

import com.jd.lib.ordercenter.core.network.BaseParam;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.PurchaseOrderDetailState;

public class PurchaseOrderDetailPlatformParam extends BaseParam {
    public PurchaseOrderDetailState mState;
    public String mPurchaseOrderId;
}
