/*
 * Passes the items array of the response to LogisticsOrderDetail.showOrderInfoItems. When the key
 * is missing, null is passed, and handling that case is left to that method.
 */
package com.jd.lib.ordercenter.logistics;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * 订单信息键值对
 */
final class ShowInfoRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final JSONObjectProxy data;

    ShowInfoRunnable(LogisticsOrderDetail detail, JSONObjectProxy data) {
        this.detail = detail;
        this.data = data;
    }

    @Override
    public void run() {
        LogisticsOrderDetail.showOrderInfoItems(detail, data.getJSONArrayOrNull("items"));
    }
}
