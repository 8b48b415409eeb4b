/*
 * Sets the empty view's text to the barrage_history_empty string. It is meant to be posted after
 * the empty view is shown.
 */
package com.jd.lib.ordercenter.barragehistory;

/**
 * 空页面显示后的文案
 */
final class EmptyViewRunnable implements Runnable {
    private final BarrageHistoryActivity activity;

    EmptyViewRunnable(BarrageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads the activity's emptyView field directly, so that field must be set before this
        // runs.
        activity.emptyView.setText(com.jd.lib.ordercenter.R.string.barrage_history_empty);
    }
}
