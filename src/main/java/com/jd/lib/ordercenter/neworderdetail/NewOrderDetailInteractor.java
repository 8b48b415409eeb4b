/*
 * Runs the order-detail network actions (customs check, refund pre-check, cancellation and
 * deletion) for the order held in the shared NewOrderDetailState, and reports each outcome by
 * posting a NewOrderDetailEvent on the order event bus. Each action switches the base interactor
 * to fast JSON, then sends a request: onReady fills JSON parameters from state, and onEnd or
 * onError turns the response into an action-named event tagged with the current orderId. State
 * must already hold orderId, and order info for the customs check, before any request starts.
 * Deletion is guarded by a boolean lock so that repeated taps send only one request.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Context;
import android.os.Bundle;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderCenterInteractor;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderEventUtil;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.NewOrderDetailState;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

public class NewOrderDetailInteractor extends BaseOrderCenterInteractor<NewOrderDetailState> {

    private Context mContext;
    private OrderCenterMtaManager mtaManager;
    /**
     * True while a delete request is in flight or blocked. deleteOrderById sets it, and only
     * setDeleteOrderLock clears it, so a caller must reset it before another delete can be sent.
     */
    private boolean deleteOrderLock = false;

    /**
     * 设置点击删除订单锁
     */
    public void setDeleteOrderLock(boolean deleteOrderLock) {
        this.deleteOrderLock = deleteOrderLock;
    }

    public NewOrderDetailInteractor(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected NewOrderDetailState createState() {
        return new NewOrderDetailState();
    }

    /**
     * 获取视图事件统计
     */
    public OrderCenterMtaManager getMtaManager() {
        // Created lazily on the first call and reused by every later call on this interactor.
        if (null == mtaManager) {
            mtaManager = new OrderCenterMtaManager();
        }
        return mtaManager;
    }

    /**
     * 创建事件（不带参数）
     */
    private NewOrderDetailEvent getOrderEvent(String actionName) {
        // The orderId is read from state when the event is built, so every event names the order
        // that is current at response time.
        NewOrderDetailEvent event = new NewOrderDetailEvent(actionName, getState().orderId);
        return event;
    }

    /**
     * 创建事件（带参数）
     */
    private NewOrderDetailEvent getOrderEvent(String actionName, String json) {
        NewOrderDetailEvent event = new NewOrderDetailEvent(actionName, json, getState().orderId);
        return event;
    }

    /**
     * @param buttonType 按钮类型，用来标记点击事件
     */
    public void queryCustomsInfo(final int buttonType) {
        // Set before sending so that onEnd can read the body through getFastJsonObject.
        setUseFastJson(true);
        sendHttpRequest("queryCustomsInfo", false, true, new HttpGroup.OnCommonListener() {

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                httpSettingParams.putJsonParam("orderId", state.orderId);
                httpSettingParams.putJsonParam("customsOrder", state.getOrderInfo().customsOrder);
            }

            @Override
            public void onEnd(HttpResponse httpResponse) {
                if (httpResponse != null) {
                    JDJSONObject json = httpResponse.getFastJsonObject();

                    // optBoolean falls back to false, so a response without isCancel is treated as
                    // not cancellable and takes the od_custom_cant_cancel branch.
                    boolean isCancel = json.optBoolean("isCancel");
                    // A missing interceptFlag becomes 0 in the bundle sent to listeners.
                    int interceptFlag = json.optInt("interceptFlag", 0);

                    String customsMsg = json.optString("message");
                    if (isCancel) {

                        // Only button type 15 leads to a cancel event; for any other buttonType a
                        // cancellable result posts nothing.
                        if (buttonType == 15) {
                            postEvent(getOrderEvent("od_custom_cancel"));
                        }
                    } else {
                        // The server message travels as the event's json string, and interceptFlag
                        // goes in a fresh Bundle, so listeners need both to explain why cancelling
                        // is blocked.
                        NewOrderDetailEvent event = getOrderEvent("od_custom_cant_cancel", customsMsg);
                        event.bundle = new Bundle();
                        event.bundle.putInt("interceptFlag", interceptFlag);
                        postEvent(event);
                    }
                }

            }

            // A failed customs query posts no event, so the view gets no callback for it.
            @Override
            public void onError(HttpError error) {
            }

        });
    }

    /**
     * 申请退款操作
     */
    public void preCancelOrderNormal() {
        setUseFastJson(true);
        sendHttpRequest(OrderFunctionIds.PRE_CANCEL, true, true, new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                httpSettingParams.putJsonParam("orderId", state.orderId);
                // Every refund pre-check sends a fixed buttonFrom of "1" and isDuoBaoDao as false,
                // along with the SDK name, version and client constants.
                httpSettingParams.putJsonParam("buttonFrom", "1");
                httpSettingParams.putJsonParam("isDuoBaoDao", false);

                httpSettingParams.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
                httpSettingParams.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
                httpSettingParams.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
            }

            @Override
            public void onEnd(HttpResponse httpResponse) {

                if (null != httpResponse) {
                    JDJSONObject result = httpResponse.getFastJsonObject();
                    // The response is turned back into a string and parsed into
                    // ApplyForRefundEntity, then stored on state before the event is posted.
                    // Listeners of od_pre_cancel therefore read state.applyForRefundEntity, not
                    // the event.
                    state.applyForRefundEntity = UtilFactory.getInstance().getJsonParser().parseJsonToObject(result.toString(), ApplyForRefundEntity.class);
                    postEvent(getOrderEvent("od_pre_cancel"));
                }
            }

            // A failed pre-check posts no event.
            @Override
            public void onError(HttpError httpError) {
            }
        });
    }

    /**
     * 提交取消订单
     */
    public void cancelOrder(final int reason, final int orderType) {
        setUseFastJson(true);
        sendHttpRequest(OrderFunctionIds.CANCEL_ORDER, true, true, new HttpGroup.OnCommonListener() {

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                httpSettingParams.putJsonParam("orderId", state.orderId);

                // A reason of -1 means no reason, so operationType is left out. For example,
                // reason 3 is sent as the string "3".
                if (reason != -1) {
                    httpSettingParams.putJsonParam("operationType", "" + reason);
                }
                httpSettingParams.putJsonParam("orderType", "" + orderType);
                // The cancel request also carries the client's apollo id and secret, taken from
                // OpenApiHelper's client info when the request is prepared.
                httpSettingParams.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
                httpSettingParams.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());

                httpSettingParams.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
                httpSettingParams.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
                httpSettingParams.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);

            }

            @Override
            public void onEnd(HttpResponse httpResponse) {
                if (null != httpResponse) {
                    JDJSONObject responseJson = httpResponse.getFastJsonObject();
                    JDJSONObject value = responseJson.optJSONObject("value");
                    // success is read, but the outcome depends only on value.result.
                    boolean success = responseJson.optBoolean("success", false);
                    if (value != null) {

                        boolean result = value.optBoolean("result");
                        String cancelInfo = value.optString("cancelInfo", "");
                        String cancelResult = value.optString("cancelResult", "");

                        if (result) {

                            // The state status changes before the event is posted, so the handler
                            // for od_cancel_on_end already sees the updated status. cancelInfo is
                            // passed along as the event's json.
                            state.updateStatus(1);

                            postEvent(getOrderEvent("od_cancel_on_end", cancelInfo));

                        } else {
                            String errMsg = "fail:cancelResult=" + cancelResult;
                            // A false result, a missing value object, a null response and a
                            // transport error all lead to the same od_cancel_on_error event, so
                            // listeners cannot tell the causes apart.
                            postEvent(getOrderEvent("od_cancel_on_error"));
                        }
                    } else {
                        postEvent(getOrderEvent("od_cancel_on_error"));
                    }
                } else {
                    postEvent(getOrderEvent("od_cancel_on_error"));
                }
            }

            @Override
            public void onError(HttpError httpError) {
                postEvent(getOrderEvent("od_cancel_on_error"));
            }
        });

    }

    /**
     * 根据订单号删除订单
     */
    public void deleteOrderById() {
        // Returns quietly while the lock is held. A second tap during a request sends nothing and
        // posts no event.
        if (deleteOrderLock) {
            return;
        }
        deleteOrderLock = true;
        setUseFastJson(true);
        sendHttpRequest("tobSznpDelOrder", false, true, new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                httpSettingParams.putJsonParam("orderId", state.orderId);
                httpSettingParams.putJsonParam("recycle", "4");
                httpSettingParams.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
                httpSettingParams.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());

                httpSettingParams.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
                httpSettingParams.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
                httpSettingParams.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
            }

            @Override
            public void onEnd(HttpResponse httpResponse) {
                if (null != httpResponse) {
                    JDJSONObject responseJson = httpResponse.getFastJsonObject();
                    JDJSONObject value = responseJson.optJSONObject("value");
                    // flag stays false when value or its result is missing. od_delete_success is
                    // posted for any non-null response, and the flag in the bundle tells whether
                    // the server reported the deletion as done.
                    boolean flag = false;
                    if (value != null) {
                        flag = value.optBoolean("result", false);
                    }
                    NewOrderDetailEvent event = getOrderEvent("od_delete_success");
                    event.bundle = new Bundle();
                    event.bundle.putBoolean("flag", flag);
                    postEvent(event);
                } else {
                    postEvent(getOrderEvent("od_delete_error"));
                }
            }

            @Override
            public void onError(HttpError httpError) {
                // A transport failure and a null response both post od_delete_error.
                postEvent(getOrderEvent("od_delete_error"));
            }
        });

    }

    public void postEvent(NewOrderDetailEvent event) {
        // Every outcome leaves the interactor through this shared bus from OrderEventUtil.
        // Subscribers pick out their results by the event's action name.
        OrderEventUtil.getEventBus().post(event);
    }

}
