/*
 * Holds one cancel or refund reason: a numeric id, its text, and optional tip, label, jump target
 * and event data. It is Serializable. Only the id and the text have getters and setters, and the
 * other fields are public and read directly.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import java.io.Serializable;

public class RefundReasonBean implements Serializable {
    // 理由ID
    public int refundReasonId;
    // 理由文本
    public String refundReasonDesc;
    // 选中后的提示与跳转按钮
    public String tip;
    public String showLabel;
    public String showLabelId;
    public String jumpUrl;
    public String jumpType;
    public String eventId;
    public String eventParam;
    public String expoEventId;
    public String expoEventParam;

    public String getRefundReasonDesc() {
        return refundReasonDesc;
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        this.refundReasonDesc = refundReasonDesc;
    }

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }
}
