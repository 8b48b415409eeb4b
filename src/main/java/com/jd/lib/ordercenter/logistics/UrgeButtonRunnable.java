/*
 * Sets the urge button's visibility, enabled state and label from a status code fixed at
 * construction.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

import com.jd.lib.ordercenter.R;

/**
 * 催单按钮: 0 可点, 2 置灰, 其他隐藏
 */
final class UrgeButtonRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final int status;

    UrgeButtonRunnable(LogisticsOrderDetail detail, int status) {
        this.detail = detail;
        this.status = status;
    }

    @Override
    public void run() {
        // Status 0 enables the button but leaves its text as it is.
        if (status == 0) {
            detail.urgeButton.setVisibility(View.VISIBLE);
            detail.urgeButton.setEnabled(true);
        } else if (status == 2) {
            detail.urgeButton.setVisibility(View.VISIBLE);
            detail.urgeButton.setEnabled(false);
            detail.urgeButton.setText(detail.getString(R.string.order_urge_disable));
        } else {
            detail.urgeButton.setVisibility(View.GONE);
        }
    }
}
