/*
 * Re-evaluates the presenter's back-to-top button on every scroll event, so the button appears
 * once the first visible row passes 25 and hides again near the top. Scroll state changes only
 * pass through to the base class.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable2;

import android.support.v7.widget.RecyclerView;

final class ScrollListener extends RecyclerView.OnScrollListener {
    final DrawableListPresenter presenter;

    ScrollListener(DrawableListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) {
        super.onScrollStateChanged(recyclerView, newScrollState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        presenter.updateBackToTopVisibility();
    }

}
