/*
 * Passes duration, interval and message type what unchanged to MyCountdownTimer; subclasses supply
 * the callbacks.
 */
package com.jd.lib.ordercenter.core.ui;

import com.weltetia.jdsdk.utils.MyCountdownTimer;

/**
 * 按消息类型区分的倒计时（即平台的 MyCountdownTimer）
 */
public abstract class CountdownTimer extends MyCountdownTimer {

    public CountdownTimer(long millisInFuture, long countdownInterval, int what) {
        super(millisInFuture, countdownInterval, what);
    }
}
