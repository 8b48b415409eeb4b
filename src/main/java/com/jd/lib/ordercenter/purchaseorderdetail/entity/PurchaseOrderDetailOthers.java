/*
 * Public-field bean extending BaseOther that carries the order id, order state, B-to-O status,
 * seller phone and seller id for a purchase order.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.entity;

import com.jd.lib.ordercenter.core.platform.bean.BaseOther;

public class PurchaseOrderDetailOthers extends BaseOther {
    /**
     * 订单id
     */
    public String jdOrderId;

    /**
     * 订单状态
     */
    public int orderState;

    /**
     * B转O 状态
     */
    public int btoStatus;

    /**
     * 联系电话
     */
    public String sellerPhone;

    /**
     * 商家Id
     */
    public String sellerVenderId;
}
