/*
 * Holds the text for the cancel-progress summary: order id, reason, refund state, tip and
 * countdown seconds. Text fields default to "" so empty checks work. The optional button's text,
 * link and id are read through getters that return "" when no button is set.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model;

import com.jd.lib.ordercenter.core.model.CommonBtnEntity;

/**
 * desc：主体内容：取消原因、退款状态等
 */
public final class CancelProgressData {
    // 取消单号
    public String orderIdText = "";
    // 取消原因
    public String reasonText = "";
    // 退款状态
    public String refundStateText = "";
    // 退款状态描述
    public String refundTipText = "";
    // 倒计时秒数
    public String countdownSeconds = "";
    public boolean disputeEnabled;
    // 争议入口按钮
    public CommonBtnEntity button;
    // 取消单ID
    public String orderId;
    public String statusCode;

    public String getButtonText() {
        return this.button != null ? this.button.text : "";
    }

    public String getJumpUrl() {
        return this.button != null ? this.button.jumpUrl : "";
    }

    public String getButtonId() {
        return this.button != null ? this.button.buttonId : "";
    }
}
