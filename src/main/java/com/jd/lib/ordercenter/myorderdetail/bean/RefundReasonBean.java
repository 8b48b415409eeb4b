package com.jd.lib.ordercenter.myOrderDetail.bean;

import java.io.Serializable;

public class RefundReasonBean implements Serializable {
    // 理由ID
    public int refundReasonId;
    // 理由文本
    public String refundReasonDesc;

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
