package com.jd.lib.ordercenter.core.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Ticks a CountDownController. The whole step holds the timer's lock, so it never runs interleaved
 * with other code that locks the same timer.
 */
final class CountDownHandler extends Handler {
    final CountDownController timer;

    CountDownHandler(CountDownController timer) {
        this.timer = timer;
    }

    @Override
    public final void handleMessage(Message msg) {
        final int what = msg.what;
        synchronized (timer) {
            // Time left is measured with elapsedRealtime, so changes to the wall clock do not move
            // the deadline.
            final long millisLeft = timer.stopTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                timer.onFinish();
            } else {
                final long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.interval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += timer.interval;

                // For example, with a 1000 ms interval and an onTick that took 2300 ms, the delay
                // goes from -1300 to 700, and two ticks are skipped.
                sendMessageDelayed(obtainMessage(what), delay);
            }
        }
    }
}
