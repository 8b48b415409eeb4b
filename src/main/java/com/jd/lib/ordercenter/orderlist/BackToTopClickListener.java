/*
 * Click handler for the back-to-top button: it hides the button, then scrolls the active list to
 * its start. In order-list mode that is the drawable list, otherwise the recycler view when it
 * exists.
 */
package com.jd.lib.ordercenter.orderlist;

import android.view.View;

final class BackToTopClickListener implements View.OnClickListener {
    final MyOrderListFragment fragment;

    BackToTopClickListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        fragment.backToTopButton.setVisibility(View.INVISIBLE);
        if (fragment.isOrderListMode()) {
            fragment.headerHelper.scrollToTop();
        } else if (fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
