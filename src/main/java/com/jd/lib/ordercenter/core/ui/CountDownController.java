/*
 * start records an elapsedRealtime deadline and posts one message to CountDownHandler. stop
 * removes pending messages, and reset chains stop, a new duration and start. stopTime and interval
 * are package-visible alongside that handler.
 */
package com.jd.lib.ordercenter.core.ui;

import android.os.SystemClock;

/**
 * 倒计时：每 interval 毫秒在主线程回调 onTick(剩余毫秒)，到时回调 onFinish。
 * 由 CountDownHandler 驱动；stop/cancel 停止，reset 以新的时长重新开始。
 */
public abstract class CountDownController {

    private static final int MSG = 1;

    /** 到期时刻（elapsedRealtime 毫秒） */
    long stopTime;
    /** 回调间隔（毫秒） */
    long interval;
    private long millisInFuture;
    private final CountDownHandler handler;

    public CountDownController(long millisInFuture) {
        this(millisInFuture, 1000L);
    }

    public CountDownController(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.handler = new CountDownHandler(this);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * A zero or negative duration calls onFinish at once on the calling thread and posts nothing.
     */
    public final synchronized CountDownController start() {
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // Example: 5000 ms at elapsedRealtime 100000 gives stopTime 105000. elapsedRealtime does
        // not move with wall-clock changes.
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        // Dropping any pending message first keeps a repeated start from running two tick chains.
        handler.removeMessages(MSG);
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * Does not call onFinish.
     */
    public final synchronized void stop() {
        handler.removeMessages(MSG);
    }

    public final void cancel() {
        stop();
    }

    public final synchronized void reset(long millisInFuture) {
        stop();
        this.millisInFuture = millisInFuture;
        start();
    }
}
