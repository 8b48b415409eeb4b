/*
 * Fills the page header: the order number, a title replaced by the carrier when one is known, and
 * the promise text. Only after these does it make the scroll view visible.
 */
package com.jd.lib.ordercenter.logistics;

import android.text.TextUtils;
import android.view.View;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * 订单号、承运商、配送承诺
 */
final class ShowOrderInfoRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final JSONObjectProxy data;

    ShowOrderInfoRunnable(LogisticsOrderDetail detail, JSONObjectProxy data) {
        this.detail = detail;
        this.data = data;
    }

    @Override
    public void run() {
        detail.orderNumText.setText(detail.orderId);
        // The order number row is hidden when orderId is empty, although its text is still set.
        detail.transportIdLayout.setVisibility(TextUtils.isEmpty(detail.orderId) ? View.GONE : View.VISIBLE);
        // With no carrier, the existing title stays.
        if (!TextUtils.isEmpty(detail.carrier)) {
            detail.titleText.setText(detail.carrier);
        }
        LogisticsOrderDetail.setPromiseText(detail, detail.promiseMessage);
        detail.scrollView.setVisibility(View.VISIBLE);
    }
}
