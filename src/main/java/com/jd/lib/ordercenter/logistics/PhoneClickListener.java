/*
 * Click handler that dials whatever text the clicked view shows, handing that text and the shared
 * detail to LogisticsOrderDetail.dial.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;
import android.widget.TextView;

/**
 * 点击电话号码拨号
 */
final class PhoneClickListener implements View.OnClickListener {
    private final LogisticsOrderDetail detail;

    PhoneClickListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Clicks on views that are not TextViews are ignored, so no dial starts.
        if (v instanceof TextView) {
            LogisticsOrderDetail.dial(detail, ((TextView) v).getText().toString());
        }
    }
}
