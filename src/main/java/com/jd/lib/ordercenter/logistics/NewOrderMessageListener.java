/*
 * Handles the trace message answer: it reads orderInfo, messageList and extraMessageList, shows
 * the empty view when isTraceEmpty says so, and otherwise posts the traces and order data. It then
 * chains to the order list request that OrdersListener handles.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;

import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * newOrderMessage: 物流轨迹消息与订单信息, 之后加载订单基本信息
 */
final class NewOrderMessageListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    NewOrderMessageListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        JSONObjectProxy data = json.getJSONObjectOrNull("orderInfo");
        JSONArrayPoxy traces = json.getJSONArrayOrNull("messageList");
        JSONArrayPoxy extraTraces = json.getJSONArrayOrNull("extraMessageList");
        // The empty case returns early, so requestOrders is not called.
        if (LogisticsOrderDetail.isTraceEmpty(detail, data, traces, extraTraces)) {
            showEmpty();
            return;
        }
        if (traces != null) {
            LogisticsOrderDetail.postTraces(detail, traces);
        }
        // Recommend info is parsed even when orderInfo is missing, whereas postInfo and postDetail
        // need it.
        LogisticsOrderDetail.parseRecommendInfo(detail, data);
        if (data != null) {
            LogisticsOrderDetail.postInfo(detail, data);
            LogisticsOrderDetail.postDetail(detail, data);
        }
        LogisticsOrderDetail.requestOrders(detail);
    }

    @Override
    public void onError(HttpError httpError) {
        // Any request error shows the empty view; no retry is made.
        showEmpty();
    }

    private void showEmpty() {
        detail.post(new Runnable() {
            @Override
            public void run() {
                detail.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
