/*
 * Scrolls OrderFilterView so a highlighted row's middle sits at the view's middle: row y plus half
 * the 35dp button height minus halfHeight, applied only when positive.
 */
package com.jd.lib.ordercenter.core.ui.orderfilter;

import android.widget.LinearLayout;

import com.weltetia.sdk.utils.DPIUtil;

final class ScrollToRowTask implements Runnable {

    final OrderFilterView view;
    final LinearLayout layout;

    ScrollToRowTask(OrderFilterView view, LinearLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void run() {
        view.scrollOffset = (int) (layout.getY() + DPIUtil.dip2px(35.0f) / 2.0f - view.halfHeight);
        if (view.scrollOffset > 0) {
            view.scrollView.scrollTo(0, view.scrollOffset);
        }
    }
}
