// Stand-in for the platform's countdown timer: ticks on the main thread every interval until the time runs out;
// the int "type" given at creation is handed back to onTick/onFinish.
package com.weltetia.jdsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class MyCountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisInFuture;
    private long countdownInterval;
    private int type;
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish(type);
                return;
            }
            onTick(left, type);
            handler.postDelayed(this, Math.min(countdownInterval, left));
        }
    };

    public MyCountdownTimer(long millisInFuture, long countdownInterval, int type) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
        this.type = type;
    }

    public abstract void onTick(long millisUntilFinished, int type);

    public abstract void onFinish(int type);

    public synchronized MyCountdownTimer start() {
        cancelled = false;
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            onFinish(type);
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    /** Stops the timer if it runs for this type. */
    public synchronized void cancel(int type) {
        if (type == this.type) {
            cancelled = true;
            handler.removeCallbacks(tick);
        }
    }

    /** Starts again with a new remaining time and interval. */
    public synchronized void reset(long millisInFuture, long countdownInterval, int type) {
        handler.removeCallbacks(tick);
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
        this.type = type;
        start();
    }
}
