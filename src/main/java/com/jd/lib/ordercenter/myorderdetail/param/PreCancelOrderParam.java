/*
 * Request body for the pre-cancel query. It carries only the public order id, which the caller
 * sets.
 */
package com.jd.lib.ordercenter.myorderdetail.param;

import com.jd.lib.ordercenter.core.network.BaseParam;

/**
 * 取消订单前置查询参数（action 请求）
 */
public class PreCancelOrderParam extends BaseParam {
    public String orderId;
}
