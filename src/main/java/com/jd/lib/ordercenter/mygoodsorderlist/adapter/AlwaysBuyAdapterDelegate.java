/*
 * Implements AlwaysBuyAdapter's callback by reading and writing the adapter's package-private
 * guide reference and visible-range fields, so holders sharing this delegate see one guide view
 * and range.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import java.lang.ref.WeakReference;

final class AlwaysBuyAdapterDelegate implements AlwaysBuyAdapter.AlwaysBuyAdapterCallback {
    final AlwaysBuyAdapter adapter;

    AlwaysBuyAdapterDelegate(AlwaysBuyAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void setGuideView(final View guideView) {
        // Stored weakly; getGuideView returns null once the view is collected.
        adapter.guideViewRef = new WeakReference<>(guideView);
    }

    @Override
    public final int getFirstVisiblePos() {
        return adapter.firstVisiblePos;
    }

    @Override
    public final int getLastVisiblePos() {
        return adapter.lastVisiblePos;
    }

    @Override
    public final void setVisiblePos(int firstVisiblePos, int lastVisiblePos) {
        adapter.firstVisiblePos = firstVisiblePos;
        adapter.lastVisiblePos = lastVisiblePos;
    }
}
