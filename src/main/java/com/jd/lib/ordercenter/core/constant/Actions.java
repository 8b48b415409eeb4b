/*
 * Interface names picked by the action being performed.
 */
package com.jd.lib.ordercenter.core.constant;

/**
 * 按动作区分的接口名。
 */
public final class Actions {
    /** 申请退款（取消订单，带退款方式）：与 FunctionIds.CANCEL_ORDER 同一接口，pageSource 为 1 */
    public static final String CANCEL_REFUND = "cancelOrder";

    private Actions() {
    }
}
