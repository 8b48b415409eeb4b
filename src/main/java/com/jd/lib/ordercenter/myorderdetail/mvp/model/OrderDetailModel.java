/*
 * Sends the detail page's network requests and returns every answer to OrderDetailPresenter,
 * tagged with the function id that was sent. Each action method goes through request. request
 * builds an OrderHttpSetting with the presenter's order id plus any key/value pairs and queues it
 * on the activity's async pool. Both success and error carry the function id, so one presenter
 * callback can tell the calls apart. After release, new requests and openModifyPage do nothing.
 * Requests already queued still report to the presenter, because the listener holds only the
 * presenter.
 */
package com.jd.lib.ordercenter.myorderdetail.mvp.model;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 订单详情页（旧版）的数据层：发出详情页的各个请求，把应答交给 OrderDetailPresenter。
 */
public class OrderDetailModel {
    /** 订单详情 */
    public static final String FID_ORDER_DETAIL = "orderDetail";
    /** 取消前查询（取消原因） */
    public static final String FID_PRE_CANCEL = "preCancelOrder";
    public static final String FID_CANCEL = "cancelOrder";
    public static final String FID_CONFIRM = "confirm";
    public static final String FID_DELETE = "delHistoryOrder";
    public static final String FID_EDIT_ENABLE = "orderEditEnable";
    public static final String FID_STOCK_LIST = "getStockRotationWareList";
    public static final String FID_STOCK_APPLY = "orderStockRotation";

    private final OrderDetailPresenter presenter;
    private BaseActivity activity;

    public OrderDetailModel(OrderDetailPresenter presenter, BaseActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /** 发出一个请求：orderId 总是带上，其余参数成对给出 */
    void request(final String functionId, Object... params) {
        // Once release has cleared the activity, the request is dropped without any presenter
        // callback, so a caller waiting for onResponse or onFailure gets neither.
        if (activity == null) {
            return;
        }
        OrderHttpSetting settings = new OrderHttpSetting();
        settings.setHost(OrderHelper.getHost());
        settings.setFunctionId(functionId);
        settings.setUseFastJsonParser(true);
        settings.setEffect(1);
        settings.putJsonParam("orderId", presenter.getOrderId());
        // params alternate key and value. The i + 1 < length test skips a trailing key that has no
        // value: ("a", 1, "b") sends only a = 1 besides orderId.
        for (int i = 0; i + 1 < params.length; i += 2) {
            // Keys go through String.valueOf, so a null key is sent as the text "null" rather than
            // throwing.
            settings.putJsonParam(String.valueOf(params[i]), params[i + 1]);
        }
        settings.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // The raw body string is passed on unparsed; the presenter decides what it means
                // for this function id.
                presenter.onResponse(functionId, httpResponse.getString());
            }

            @Override
            public void onError(HttpError httpError) {
                // An error that has no response passes null as the body, so onFailure must accept
                // a null string.
                presenter.onFailure(functionId, httpError.getHttpResponse() == null ? null
                        : httpError.getHttpResponse().getString());
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
            }
        });
        activity.getHttpGroupaAsynPool().add(settings);
    }

    public void loadOrder() {
        request(FID_ORDER_DETAIL);
    }

    public void preCancel(int cancelType) {
        request(FID_PRE_CANCEL, "cancelType", cancelType);
    }

    public void cancel(int cancelType, String reason) {
        request(FID_CANCEL, "cancelType", cancelType, "cancelReason", reason);
    }

    public void confirmReceipt() {
        request(FID_CONFIRM);
    }

    public void deleteOrder() {
        request(FID_DELETE);
    }

    /** 修改订单：先查询是否可修改，可修改时打开修改页 */
    public void editOrder() {
        request(FID_EDIT_ENABLE);
    }

    public void openModifyPage() {
        if (activity != null) {
            ActivityJumpUtil.startOrderModifyActivity(activity, presenter.getOrderId(), presenter.getOrderStatusId(), false);
        }
    }

    /** 申请有货先发：先查询可有货先发的商品 */
    public void applyInStockFirst() {
        request(FID_STOCK_LIST);
    }

    public void submitInStockFirst() {
        request(FID_STOCK_APPLY);
    }

    /** 微信支付成功：刷新订单并通知列表 */
    public void onWeixinPaySuccess() {
        presenter.onResultType(2);
        presenter.reloadOrder();
    }

    public void release() {
        // Only the activity is cleared. The final presenter field stays, so answers to requests
        // sent before release still arrive at the presenter.
        activity = null;
    }
}
