/*
 * Accepts a click, runs doClick, and ignores later clicks for 500 ms until a runnable posted on
 * the view re-enables them.
 */
package com.jd.lib.ordercenter.core.helper;

import android.view.View;

/**
 * 防双击
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public abstract void doClick(View v);

    private static final long DELAY_TIME = 500;
    /**
     * Static, so one accepted click blocks clicks on every DebouncedClickListener until
     * EnableAgainRunnable resets it.
     */
    static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.postDelayed(ENABLE_AGAIN, DELAY_TIME);
            doClick(v);
        }
    }

    private static final Runnable ENABLE_AGAIN = new EnableAgainRunnable();
}
