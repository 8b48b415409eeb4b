/*
 * Holds the order id for a cancel-progress query. The id is fixed at construction and can be read
 * only through getOrderId.
 */
package com.jd.lib.ordercenter.myorderdetail.param;

import com.jd.lib.ordercenter.core.network.BaseParam;

/**
 * 取消进度查询参数（action 请求）
 */
public class CancelProgressParam extends BaseParam {
    private String orderId;

    public CancelProgressParam(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
