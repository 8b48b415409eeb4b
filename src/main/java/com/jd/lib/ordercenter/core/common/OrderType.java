/*
 * Order list types, each of which is also the functionId of the list request.
 */
package com.jd.lib.ordercenter.core.common;

/**
 * 订单列表类型（即列表请求的 functionId）
 */
public class OrderType {

    public static final String ALL = "newUserAllOrderList";
    public static final String WAIT_PAYMENT = "wait4Payment";
    public static final String WAIT_DELIVERY = "wait4Delivery";

    private OrderType() {
    }

    /** 页面埋点参数：列表类型，空时为全部订单 */
    public static String toPageParam(String functionId) {
        // A null or empty id gives ALL. For example, "" gives "newUserAllOrderList", while
        // "wait4Payment" is returned unchanged.
        return functionId == null || functionId.length() == 0 ? ALL : functionId;
    }
}
