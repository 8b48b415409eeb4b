/*
 * Button handler for the order search list. It binds up to four buttons per row into
 * GroupPurchaseViewHolder rows, and reports exposures and clicks under pageType 6 with
 * "OrderListSearch_" labels. Order queries here need no login, and every bound order gets
 * paySourceId "2". Rows with any other holder type are left untouched.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderButtonHandlerBase;
import com.weltetia.common.BaseActivity;

/**
 * 订单搜索列表按钮处理类
 */
public final class ExpoButtonHandler extends OrderButtonHandlerBase {
    /**
     * Passed as the type argument of every exposure and click report in this class.
     */
    private int pageType = 6;

    public ExpoButtonHandler(BaseActivity activity, OrderListBaseAdapter adapter, String functionId) {
        super(activity, adapter, functionId);
    }

    @Override
    public final boolean isLoginRequired() {
        return false;
    }

    @Override
    public final void bindItemView(OrderListBaseViewHolder baseHolder, Order order) {
        if (!(baseHolder instanceof GroupPurchaseViewHolder))
            return;
        GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder) baseHolder;
        // Set on every bound order, whether or not it has buttons.
        order.paySourceId = "2";
        if (order.buttons != null && order.buttons.size() > 0) {
            holder.buttonContainer.setVisibility(View.VISIBLE);

            int maxLength = 4;      // 最多只显示4个按钮
            // Hides all four slots first, because bindButton only ever shows buttons and a reused
            // row would otherwise keep buttons from a previous order. holder.buttons must have at
            // least four entries.
            for (int t = 0; t < maxLength; t++) {
                holder.buttons[t].setVisibility(View.GONE);
            }

            // With 6 buttons, size is 4 and index 3 counts as last; with 2 buttons, index 1 is
            // last.
            int size = order.buttons.size() > maxLength ? maxLength : order.buttons.size();

            for (int i = 0; i < size; i ++) {
                bindButton(holder.buttons[i], order, order.buttons.get(i), i == size - 1);
            }
        } else {
            holder.buttonContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void trackButtonExpo(Order order, OrderOptButton button) {
        // Only ids 14, 13, 7, 2 and 16 report an exposure. Most payloads join status and id, so
        // status 5 and order 123 give "5_123".
        switch (button.showLabelId) {
            case 14: {
                reportStat(order.orderId, pageType, "OrderListSearch_ViewInvoiceExpo", order.orderStatusId + "_" + order.orderId);
                break;
            }
            case 13: {
                reportStat(order.orderId, pageType, "OrderListSearch_RecycleExpo", order.orderStatusId + "_" + order.orderId);
                break;
            }
            case 7: {
                reportStat(order.orderId, pageType, "OrderListSearch_LogisticsExpo", order.orderStatusId + "_" + order.orderType + "_" + order.sendPay + "_" + order.orderId);
                break;
            }
            case 2: {
                // Virtual and regular orders use different labels and a different field order in
                // the payload.
                if (order.isVirtualOrder) {
                    reportStat(order.orderId, pageType, "OrderListSearch_VirtualBuyAgainExpo", order.orderType + "_" + order.orderId
                            + "_" + order.orderStatusId + "_" + order.sendPay);
                } else {
                    reportStat(order.orderId, pageType, "OrderListSearch_BuyAgainExpo", order.orderType + "_" + order.orderId + "_" + order.orderStatusId);
                }
                break;
            }
            case 16: {
                reportStat(order.orderId, pageType, "OrderListSearch_ToConcentratedTransportationExpo", order.orderStatusId + "_" + order.orderId);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final void trackButtonClick(Order order, OrderOptButton button) {
        // Only ids 13 and 14 send a click event here.
        switch (button.showLabelId) {
            case 13: {
                MtaStats.sendClickWithLabel(activity, pageType, "OrderListSearch_Recycle",
                        order.orderStatusId + "_" + order.orderId);
                break;
            }
            case 14: {
                MtaStats.sendClickWithLabel(activity, pageType, "OrderListSearch_ViewInvoice",
                        order.orderStatusId + "_" + order.orderId);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public final void trackTransportClick(Order order, OrderOptButton button) {
        // Sent on every handleButtonJump with a non-null order, whatever the button.
        MtaStats.sendClickWithLabel(activity, pageType, "OrderListSearch_ToConcentratedTransportation",
                order.orderStatusId + "_" + order.orderId);
    }

}
