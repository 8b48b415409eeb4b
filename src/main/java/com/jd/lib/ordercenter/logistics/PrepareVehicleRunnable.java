/*
 * Fills the vehicle info bar with the carrier and the GPS time, hides the rating and phone views,
 * refreshes the address line and then shows the bar.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

/**
 * 车辆信息条: 承运商、定位时间、包裹状态
 */
final class PrepareVehicleRunnable implements Runnable {
    private final LogisticsOrderDetail detail;

    PrepareVehicleRunnable(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        // Nothing is filled or shown until infoBarBottom is set on the detail.
        if (detail.infoBarBottom == null) {
            return;
        }
        detail.barNameText.setText(detail.carrier);
        detail.barTimeText.setText(detail.gpsTime);
        detail.barRatingBar.setVisibility(View.GONE);
        detail.barPhoneView.setVisibility(View.GONE);
        LogisticsOrderDetail.updateBarAddress(detail);
        LogisticsOrderDetail.showInfoBar(detail);
    }
}
