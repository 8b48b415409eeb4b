/*
 * Scans the order list answer for the entry whose orderId equals detail.orderId and hands it to
 * parseOrderInfo. It is the last step of the chain started by NewOrderMessageListener.
 */
package com.jd.lib.ordercenter.logistics;

import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * getOrders: 从订单列表中取出本订单的基本信息
 */
final class OrdersListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    OrdersListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        JSONArrayPoxy orders = json.getJSONArrayOrNull("orders");
        if (orders == null) {
            return;
        }
        // Only the first match is used; with no match, dataReady and detail stay unchanged.
        for (int i = 0; i < orders.length(); i++) {
            JSONObjectProxy order = orders.getJSONObjectOrNull(i);
            if (order != null && order.optString("orderId").equals(detail.orderId)) {
                // Set before parsing, so dataReady is already true while parseOrderInfo runs.
                detail.dataReady = true;
                LogisticsOrderDetail.parseOrderInfo(detail, order);
                return;
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
