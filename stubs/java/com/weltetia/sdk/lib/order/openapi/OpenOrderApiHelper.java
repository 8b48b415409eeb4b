// Stand-in for the host app's order services: order jumps go out as deep links (see DeepLinkStarter), pay jumps are
// recorded by PayUtils and never paid, no module registers extra floors, and the order info comes from settings.
package com.weltetia.sdk.lib.order.openapi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.deeplinkhelper.DeepLinkStarter;
import com.weltetia.common.ui.OnRegisterFloorListener;
import com.weltetia.common.utils.pay.PayUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.sdk.platform.lib.entity.product.AwareInfo;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;

import java.util.ArrayList;

public class OpenOrderApiHelper {
    private static final OrderJump ORDER_JUMP = new OrderJump();
    private static final OrderInfo ORDER_INFO = new OrderInfo();

    public static OrderJump getOrderJump() {
        return ORDER_JUMP;
    }

    public static OrderInfo getOrderInfo() {
        return ORDER_INFO;
    }

    /** No other module registers order-detail floors here. */
    public static OnRegisterFloorListener getOnRegisterFloorListener() {
        return null;
    }

    public static class OrderJump {
        public void orderClickContactBusinessesWithVenderId(Context context, Bundle bundle) {
            DeepLinkStarter.start(context, "contactBusiness", bundle);
        }

        public void orderClickWareCustomerService(Context context, String orderId) {
            orderClickWareCustomerService(context, orderId, null, null);
        }

        public void orderClickWareCustomerService(Context context, String orderId, Object wareId, String from) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("wareId", wareId == null ? null : String.valueOf(wareId));
            bundle.putString("from", from);
            DeepLinkStarter.start(context, "wareCustomerService", bundle);
        }

        public void orderClickGoToPay(Context context, Bundle bundle) {
            JDJSONObject request = new JDJSONObject();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    request.put(key, String.valueOf(bundle.get(key)));
                }
            }
            PayUtils.doPay(context, request, null);
        }

        public void orderClickGoToPay(Context context, String orderId, Object paymentType, Object businessType) {
            JDJSONObject request = new JDJSONObject();
            request.put("orderId", orderId);
            request.put("paymentType", paymentType == null ? null : String.valueOf(paymentType));
            request.put("businessType", businessType == null ? null : String.valueOf(businessType));
            PayUtils.doPay(context, request, null);
        }

        public void orderClickBuyAgain(Context context, ArrayList<? extends AwareInfo> wares, SourceEntityInfo source,
                                       boolean fromList, boolean allOutOfStock, boolean isSecondDay, int buyAgain) {
            ArrayList<String> orderIds = new ArrayList<>();
            if (wares != null) {
                for (AwareInfo ware : wares) {
                    orderIds.add(ware == null ? null : ware.getOrderId());
                }
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("orderIds", orderIds);
            bundle.putString("sourceType", source == null ? null : source.getSourceType());
            bundle.putString("sourceValue", source == null ? null : source.getSourceValue());
            bundle.putBoolean("fromList", fromList);
            bundle.putBoolean("allOutOfStock", allOutOfStock);
            bundle.putBoolean("isSecondDay", isSecondDay);
            bundle.putInt("buyAgain", buyAgain);
            DeepLinkStarter.start(context, "buyAgain", bundle);
        }

        public void orderClickVirtualTelephoneBillBuyAgain(Context context) {
            DeepLinkStarter.start(context, "phoneBillBuyAgain", null);
        }

        public void orderClickEvaluate(Context context, String url, int type) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("type", type);
            DeepLinkStarter.start(context, "evaluate", bundle);
        }

        public void orderClickInviteFriend(Context context, String pageUrl, String shareImg, String timelineTitle,
                                           String title, String weixinContent, String weixinFriendsContent) {
            Bundle bundle = new Bundle();
            bundle.putString("pageUrl", pageUrl);
            bundle.putString("shareImg", shareImg);
            bundle.putString("timelineTitle", timelineTitle);
            bundle.putString("title", title);
            bundle.putString("weixinContent", weixinContent);
            bundle.putString("weixinFriendsContent", weixinFriendsContent);
            DeepLinkStarter.start(context, "inviteFriend", bundle);
        }

        public void orderClickCallup(Context context, Bundle bundle) {
            DeepLinkStarter.start(context, "callup", bundle);
        }

        public void orderClickCheckInvoice(Context context, String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            DeepLinkStarter.start(context, "checkInvoice", bundle);
        }

        public void orderJumpToMessageCenter(Context context, Bundle bundle) {
            DeepLinkStarter.start(context, "messageCenter", bundle);
        }

        /** The page the cashier returns to, on the pay host ("ordercenter.host.pay_host", see HostConfig). */
        public String getPayCompleteUrl() {
            return "http://" + HostConfig.getInstance().getHost("pay_host") + "/payComplete?from=ordercenter";
        }
    }

    public static class OrderInfo {
        /** The user's account type, from the system property "ordercenter.accountType" (default "0"). */
        public String getAccountType() {
            return System.getProperty("ordercenter.accountType", "0");
        }

        /** The host's frequent-purchase entrance; there is none here, so an empty view. */
        public View getFrequentPurchaseView(Context context, String type, String from) {
            return new FrameLayout(context);
        }
    }
}
