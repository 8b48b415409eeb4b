/*
 * Scroll handler that shows the owner's back-to-top button once the first visible row index
 * exceeds 6, so from the eighth row down, and hides it otherwise; scroll state changes are
 * ignored.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view;

import android.view.View;
import android.widget.AbsListView;

final class BackToTopScrollListener implements AbsListView.OnScrollListener {

    final InstallTraceView owner;

    BackToTopScrollListener(InstallTraceView view) {
        super();
        this.owner = view;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 6) {
            owner.backToTopButton.setVisibility(View.VISIBLE);
        } else {
            owner.backToTopButton.setVisibility(View.GONE);
        }
    }
}
