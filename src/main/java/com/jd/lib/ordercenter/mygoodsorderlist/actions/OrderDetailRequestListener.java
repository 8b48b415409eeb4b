/*
 * Handles the response to a single-order info request. It parses the "orderInfo" object into an
 * Order and stamps a start time chosen by the handler's loginRequired flag. It then posts an
 * OrderUpdateRunnable so the list is patched through the activity.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class OrderDetailRequestListener implements HttpGroup.OnCommonListener {
    final OrderButtonHandlerBase owner;
    final long startTime;
    final String orderId;

    OrderDetailRequestListener(OrderButtonHandlerBase owner, long startTime, String orderId) {
        this.owner = owner;
        this.startTime = startTime;
        this.orderId = orderId;
    }

    public final void onEnd(HttpResponse response) {
        try {
            // A missing field or a parse failure throws, and the catch below discards it, so no
            // update happens.
            Order order = Order.getOrderFromJsonObject(response.getFastJsonObject().optJSONObject("orderInfo"));
            if (null != order) {
                // loginRequired only chooses which OrderHelper start-time setter receives the
                // request start time.
                if (owner.loginRequired) {
                    OrderHelper.setOperateGuideStartTime(startTime, order);
                } else {
                    OrderHelper.setGroupPurchaseStartTime(startTime, order);
                }
                owner.activity.post(new OrderUpdateRunnable(this, order));
            }
        } catch (Exception e) {
            // Failures are silent, and a stack trace is printed only when error logging is on.
            if (Log.E) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ready and error events are ignored, so a failed request leaves the list as it was.
     */
    public final void onReady(HttpGroup.HttpSettingParams settingParams) {}

    public final void onError(HttpError error) {}
}
