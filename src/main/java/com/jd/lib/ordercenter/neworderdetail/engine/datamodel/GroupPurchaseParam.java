/*
 * Carries what a group purchase floor needs from its host: order identifiers, a local time value,
 * the countdown view and a Recall. All fields are private and go through plain getters and setters
 * with no checks. IdeaPurchaseParam extends this class and reuses all of it unchanged.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;
import com.jd.lib.ordercenter.neworderdetail.Recall;

/**
 * 拼团楼层参数：订单与倒计时
 */
public class GroupPurchaseParam {

    private String orderId;
    private String orderStatusId;
    private long localTime;
    private TimeCountDownTextView timeCountDownTextView;
    private Recall recall;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public TimeCountDownTextView getTimeCountDownTextView() {
        return timeCountDownTextView;
    }

    public void setTimeCountDownTextView(TimeCountDownTextView timeCountDownTextView) {
        this.timeCountDownTextView = timeCountDownTextView;
    }

    public Recall getRecall() {
        return recall;
    }

    public void setRecall(Recall recall) {
        this.recall = recall;
    }

    /**
     * Clears only the held view reference and calls nothing on the view, so anything the view is
     * running must be stopped before this.
     */
    public void setTimeCountDownTextViewAsNull() {
        timeCountDownTextView = null;
    }
}
