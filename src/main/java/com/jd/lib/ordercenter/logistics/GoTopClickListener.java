/*
 * Scrolls the page back to the top, and the recommend view too when it exists, then hides the
 * go-to-top button.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

/**
 * 回到顶部
 */
final class GoTopClickListener implements View.OnClickListener {
    private final LogisticsOrderDetail detail;

    GoTopClickListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.scrollView.smoothScrollTo(0, 0);
        if (detail.recommendView != null) {
            detail.recommendView.setSelectionTop();
        }
        detail.goToTopButton.setVisibility(View.GONE);
    }
}
