// Stand-in for the platform library's ware bean (buy-again lists).
package com.weltetia.sdk.platform.lib.entity.product;

import java.io.Serializable;

public class AwareInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
