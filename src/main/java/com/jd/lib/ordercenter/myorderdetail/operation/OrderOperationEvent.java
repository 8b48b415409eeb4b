/*
 * Carries the outcome of an order action: whether it succeeded, which action it was, and, when
 * operationType is 3, the product to buy again. The fields are public and are set here only by the
 * constructor.
 */
package com.jd.lib.ordercenter.myorderdetail.operation;

import com.weltetia.common.entity.Product;

/**
 * 订单操作的结果；operationType 3 为再次购买，product 为要再次购买的商品
 */
public class OrderOperationEvent {
    public boolean success;
    public int operationType;
    public Product product;

    public OrderOperationEvent(boolean success, int operationType, Product product) {
        this.success = success;
        this.operationType = operationType;
        this.product = product;
    }
}
