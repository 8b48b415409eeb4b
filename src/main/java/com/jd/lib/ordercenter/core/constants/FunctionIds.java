/*
 * Interface names for urging an order and for the confirm-receipt page.
 */
package com.jd.lib.ordercenter.core.constants;

/**
 * 催单、确认收货成功页接口的 functionId（服务端接口名）。
 */
public final class FunctionIds {
    /** 催单：UrgeResultEntity */
    public static final String URGE_ORDER = "orderUrge";
    /** 确认收货成功页：ConfirmReceiptPageResult */
    public static final String CONFIRM_RECEIPT_PAGE = "confirmReceiptPage";

    private FunctionIds() {
    }
}
