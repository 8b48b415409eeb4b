/*
 * Resets DebouncedClickListener's shared flag so that clicks are accepted again after the delay.
 */
package com.jd.lib.ordercenter.core.helper;

final class EnableAgainRunnable implements Runnable {
    @Override
    public final void run() {
        DebouncedClickListener.enabled = true;
    }
}
