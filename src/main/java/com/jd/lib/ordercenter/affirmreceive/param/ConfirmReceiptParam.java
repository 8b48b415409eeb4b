/*
 * Request param for the confirm-receipt page: the page state it reads from and writes results
 * into.
 */
package com.jd.lib.ordercenter.affirmreceive.param;

import com.jd.lib.ordercenter.affirmreceive.ConfirmReceiptState;
import com.jd.lib.ordercenter.core.entity.BaseParam;

/**
 * 确认收货成功页请求参数：页面状态（订单号，结果写回其中）
 */
public class ConfirmReceiptParam extends BaseParam {
    public ConfirmReceiptState state;
}
