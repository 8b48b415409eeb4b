/*
 * Handles touches on the info bar's up and down buttons, showing or hiding the bar through
 * LogisticsOrderDetail and toggling the up button to match.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.ordercenter.R;

/**
 * 底部信息条的展开/收起按钮
 */
final class BarTouchListener implements View.OnTouchListener {
    private final LogisticsOrderDetail detail;

    BarTouchListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is consumed, but only ACTION_UP acts, so one press gives one toggle.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (v.getId() == R.id.logistics_bar_up_btn) {
            LogisticsOrderDetail.showInfoBar(detail);
            // The up button stays hidden while the bar is shown and comes back once the bar is
            // hidden.
            detail.barUpButton.setVisibility(View.GONE);
        } else if (v.getId() == R.id.logistics_bar_down_btn) {
            LogisticsOrderDetail.hideInfoBar(detail);
            detail.barUpButton.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
