// Stand-in for the platform's cart line request: a sku id and how many to add.
package com.weltetia.common.entity.cart;

import java.io.Serializable;

public class CartSkuSummary implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String skuId;
    private final int num;

    public CartSkuSummary(String skuId, int num) {
        this.skuId = skuId;
        this.num = num;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getNum() {
        return num;
    }
}
