/*
 * Runs Android countdown timers in a static map keyed by string, replacing any running timer for a
 * key when a new one starts. Each tick turns the remaining milliseconds into zero-padded hours,
 * minutes and seconds through toHms. On finish a timer removes its own entry before calling the
 * listener, and all map access locks on the map itself.
 */
package com.jd.lib.ordercenter.core.utils;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Locale;

/**
 * 按 key 管理的倒计时：每个 key 同时只有一个计时器，每次回调剩余的 {时, 分, 秒}（两位数字）
 */
public class OrderTimeUtil {

    /**
     * Shared process-wide; getCountDowns returns this live map, not a copy.
     */
    private static final HashMap<String, CountDownTimer> countDowns = new HashMap<>();

    private OrderTimeUtil() {
    }

    public interface CountDownListener {
        void onTick(String[] time);

        void onFinish();
    }

    public static HashMap<String, CountDownTimer> getCountDowns() {
        return countDowns;
    }

    /** 倒计时 millisInFuture 毫秒 */
    public static void startCountDown(long millisInFuture, long interval, final String key, final CountDownListener listener) {
        // Cancelling first means a restart with the same key never leaves two timers calling
        // listeners.
        cancelCount(key);
        if (millisInFuture <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        CountDownTimer timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(toHms(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                synchronized (countDowns) {
                    // Identity check: if the key was reused, a newer timer owns the entry and must
                    // stay in the map.
                    if (countDowns.get(key) == this) {
                        countDowns.remove(key);
                    }
                }
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        synchronized (countDowns) {
            countDowns.put(key, timer);
        }
        timer.start();
    }

    /**
     * 倒计时到 endTimeSeconds（秒）；nowMillis 为当前时间（毫秒），0 表示取系统时间
     */
    public static void startCountDown(long endTimeSeconds, long nowMillis, long interval, String key, CountDownListener listener) {
        long now = nowMillis > 0 ? nowMillis : System.currentTimeMillis();
        // Example: an end of 1000 s with now at 999,500 ms leaves 500 ms; an end already past
        // gives a negative value and an immediate onFinish.
        startCountDown(endTimeSeconds * 1000L - now, interval, key, listener);
    }

    public static void cancelCount(String key) {
        CountDownTimer timer;
        synchronized (countDowns) {
            timer = countDowns.remove(key);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    static String[] toHms(long millis) {
        // Example: 3,725,999 ms is 3725 s, giving {"01", "02", "05"}; hours are not capped at 24.
        long seconds = Math.max(0, millis / 1000);
        return new String[]{
                String.format(Locale.US, "%02d", seconds / 3600),
                String.format(Locale.US, "%02d", seconds % 3600 / 60),
                String.format(Locale.US, "%02d", seconds % 60)
        };
    }
}
