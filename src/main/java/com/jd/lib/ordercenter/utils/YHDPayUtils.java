/*
 * Requests a payment URL for an order and routes the outcome. queryPayUrl builds a JSON request
 * from client, account and SDK info plus a return URL, and queues it on the activity's async pool.
 * In onEnd, resultCode 0 hands a Bundle with a status and URL to getOrderJump().orderClickGoToPay.
 * Codes 21 and 25 post a NewOrderDetailEvent to the bus that matches the calling activity type,
 * and any other code posts an error event. getSourcePage turns the caller's page name into the
 * sourcePage value placed in the return URL.
 */
package com.jd.lib.ordercenter.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.OrderEventUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailActivity;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.lib.utils.HostUtils;

import de.greenrobot.event.EventBus;

public class YHDPayUtils {

    /**
     * Bundle keys read by whoever handles orderClickGoToPay; they carry one of the status values
     * below and the chosen URL.
     */
    public static final String ORDER_PAY_STATUS_KEY = "orderPayStatus";
    /**
     * Status 1 is set when payLinkUrl is present and status 2 when only url is present.
     */
    private static final int ORDER_PAY_STATUS_GO_TO_PAY = 1;
    private static final int ORDER_PAY_STATUS_NO_ACCOUNT = 2;
    private static final int ORDER_PAY_STATUS_UNENOUGH_BALANCE = 3;
    private static final int ORDER_PAY_STATUS_UNKNOWN = -1;
    public static final String ORDER_PAY_URL_KEY = "payUrl";

    public static void queryPayUrl(final CompactBaseActivity activity, final String orderId, String sourcePage) {
        // The request pool comes from the activity, so without one nothing is sent and no callback
        // or event follows.
        if(activity == null)return;
        OrderHttpSetting setting = new OrderHttpSetting();
        setting.setFunctionId("tobSznpGetPayUrl");
        setting.putJsonParam("orderId", orderId);
        setting.putJsonParam("clientIp", IPUtils.getClientIpAddress());
        // For example, sourcePage "Orderdetail_Pay" and orderId "123" append
        // "&sourcePage=orderDetail&orderId=123" to the pay-complete URL.
        setting.putJsonParam("backUrl",OpenOrderApiHelper.getOrderJump().getPayCompleteUrl()+"&sourcePage="+getSourcePage(sourcePage)+"&orderId=" + orderId);
        setting.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
        setting.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());
        setting.putJsonParam("buId", "403");
        setting.putJsonParam("marketId", OpenApiHelper.getIClientInfo().getMarketId());
        setting.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        setting.setHost(HostUtils.getOrderHost());
        setting.setUseFastJsonParser(true);
        setting.getJsonParamsString();
        setting.setListener(new HttpGroup.OnCommonListener() {
            public void onReady(HttpGroup.HttpSettingParams params) {

            }

            public void onEnd(HttpResponse response) {
                JDJSONObject resultJson = response.getFastJsonObject();
                // When the body or its "value" object is missing, onEnd returns silently, so no
                // event is posted, even for an error resultCode.
                if (resultJson == null) return;
                JDJSONObject valueJson = resultJson.optJSONObject("value");
                String topMessage = resultJson.optString("message");
                if (valueJson == null) return;
                String valueMessage = valueJson.optString("message");
                String payLinkUrl = valueJson.optString("payLinkUrl");
                String url = valueJson.optString("url");
                String msgUrl = valueJson.optString("msgUrl");
                Integer resultCode = resultJson.optInt("resultCode");

                // payLinkUrl takes precedence over url. If both are empty, the Bundle has neither
                // key and is still passed on.
                if (resultCode == 0) {
                    // 获取PayUrl成功
                    if (TextUtils.isEmpty(payLinkUrl)) {
                        if (activity != null) {
                            activity.getLocalClassName();
                        }

                    }
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(payLinkUrl)) {
                        bundle.putInt(ORDER_PAY_STATUS_KEY, ORDER_PAY_STATUS_GO_TO_PAY);
                        bundle.putString(ORDER_PAY_URL_KEY, payLinkUrl);
                    } else if (!TextUtils.isEmpty(url)) {
                        bundle.putInt(ORDER_PAY_STATUS_KEY, ORDER_PAY_STATUS_NO_ACCOUNT);
                        bundle.putString(ORDER_PAY_URL_KEY, url);
                    }
                    OpenOrderApiHelper.getOrderJump().orderClickGoToPay(activity, bundle);
                } else if(21 == resultCode){//余额不足
                    // Detail pages receive the event through OrderEventUtil's bus, while list
                    // pages receive it through EventBus.getDefault() with a different tag; other
                    // activity types get no event. msgUrl travels in the bundle under
                    // "wxCallbackUrl".
                    if(activity instanceof NewOrderDetailActivity){
                        NewOrderDetailEvent event = new NewOrderDetailEvent("user_account_unenough_account", topMessage, orderId);
                        Bundle bundle = new Bundle();
                        bundle.putString("wxCallbackUrl", msgUrl);
                        event.bundle = bundle;
                        //把参数用EventBus发送给NewOrderDetailActivity
                        OrderEventUtil.getEventBus().post(event);
                    }else if(activity instanceof MyOrderListActivity){
                        NewOrderDetailEvent event = new NewOrderDetailEvent("user_account_unenough_account_list", topMessage, orderId);
                        Bundle bundle = new Bundle();
                        bundle.putString("wxCallbackUrl", msgUrl);
                        event.bundle = bundle;
                        //把参数用EventBus发送给MyOrderListActivity
                        event.type = "user_account_unenough_account_list";
                        EventBus.getDefault().post(event);
                    }
                }else if(25 == resultCode){//已经支付完成
                    // Both activity types get the same tag and the message from the value object,
                    // but on different buses.
                    if(activity instanceof NewOrderDetailActivity){
                        NewOrderDetailEvent event = new NewOrderDetailEvent("get_pay_url_has_paied", valueMessage, orderId);
                        //把参数用EventBus发送给NewOrderDetailActivity
                        OrderEventUtil.getEventBus().post(event);
                    }else if(activity instanceof MyOrderListActivity){
                        NewOrderDetailEvent event = new NewOrderDetailEvent("get_pay_url_has_paied", valueMessage, orderId);
                        //把参数用EventBus发送给MyOrderListActivity
                        EventBus.getDefault().post(event);
                    }
                }else {
                    // This error path posts on OrderEventUtil's bus whatever the activity type,
                    // using the top-level message.
                    NewOrderDetailEvent event = new NewOrderDetailEvent("get_pay_url_error", topMessage, orderId);
                    OrderEventUtil.getEventBus().post(event);
                }
            }

            public void onError(HttpError e) {
                if (e != null && e.getHttpResponse() != null && e.getHttpResponse().getFastJsonObject() != null) {
                    e.getHttpResponse().getFastJsonObject().toJSONString();
                }
            }
        });
        // The request runs asynchronously, and the listener keeps a reference to the activity
        // until the response arrives.
        activity.getHttpGroupaAsynPool().add(setting);
    }

    private static String getSourcePage(String sourcePage) {
        // Any other value, including null, maps to "orderList"; calling equals on the literal
        // avoids a null dereference.
        if("Orderdetail_Pay".equals(sourcePage)){
            return "orderDetail";
        }else{
            return "orderList";
        }
    }

}
