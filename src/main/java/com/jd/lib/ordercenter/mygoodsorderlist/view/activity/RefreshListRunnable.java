/*
 * Refreshes the always-buy list for AlwaysBuyRecommendManager by clearing the tracker's SKU
 * buffers when a tracker exists, then redrawing the whole adapter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

final class RefreshListRunnable implements Runnable {
    final AlwaysBuyRecommendManager parent;

    RefreshListRunnable(AlwaysBuyRecommendManager manager) {
        parent = manager;
    }

    @Override
    public final void run() {
        if (parent.activity.tracker != null) {
            parent.activity.tracker.clearSkuBuffers();
        }
        // The adapter is not null-checked here; the manager posts this runnable only after seeing
        // a non-null adapter.
        parent.activity.adapter.notifyDataSetChanged();
    }
}
