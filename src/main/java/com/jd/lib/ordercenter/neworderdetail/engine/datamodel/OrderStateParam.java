/*
 * Carries the state an order status floor shares with its host: order identifiers, remaining time,
 * a one-minute flag, the countdown timer, a countdown drawable and a Recall. All fields are
 * private and go through getters and setters with no checks. cancelTimer is the only method with
 * behaviour and releases the timer this object holds.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import com.jd.lib.ordercenter.core.ui.CountdownDrawable;
import com.jd.lib.ordercenter.neworderdetail.Recall;
import com.weltetia.jdsdk.utils.MyCountdownTimer;

/**
 * 订单状态楼层参数：订单、剩余支付时间与倒计时
 */
public class OrderStateParam {

    private String orderId;
    private String orderStatusId;
    private int orderType;
    /**
     * A long that reads 0 until set; nothing here counts it down, so it keeps the value it was
     * given.
     */
    private long remainTime;
    private boolean inOneMin;
    private MyCountdownTimer countdownTimer;
    private CountdownDrawable dateDrawable;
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

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public boolean isInOneMin() {
        return inOneMin;
    }

    public void setInOneMin(boolean inOneMin) {
        this.inOneMin = inOneMin;
    }

    public MyCountdownTimer getCountdownTimer() {
        return countdownTimer;
    }

    public void setCountdownTimer(MyCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    public CountdownDrawable getDateDrawable() {
        return dateDrawable;
    }

    public void setDateDrawable(CountdownDrawable dateDrawable) {
        this.dateDrawable = dateDrawable;
    }

    public Recall getRecall() {
        return recall;
    }

    public void setRecall(Recall recall) {
        this.recall = recall;
    }

    /**
     * 离开页面时停止倒计时
     */
    public void cancelTimer() {
        if (countdownTimer != null) {
            // After the cancel the reference is dropped, so a repeated call, or a call before any
            // timer was set, does nothing; the drawable and Recall are kept.
            countdownTimer.cancel(1);
            countdownTimer = null;
        }
    }
}
