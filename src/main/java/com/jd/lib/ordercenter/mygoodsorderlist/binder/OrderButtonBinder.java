/*
 * Binds up to four action buttons of an order row and sends exposure and click statistics for
 * them. bindItemView hides every button slot, then passes each shown button to the inherited
 * bindButton and marks which one is last. The tracking overrides map a button's showLabelId to an
 * event name and build a label from order fields. They always pass the report type set in the
 * constructor.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderButtonHandlerBase;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseAdapter;
import com.weltetia.common.BaseActivity;

public final class OrderButtonBinder extends OrderButtonHandlerBase {
    /**
     * Set to 6 in the constructor and passed as the type of every report this class sends.
     */
    private int reportType;

    public OrderButtonBinder(BaseActivity baseActivity, OrderListBaseAdapter adapter, String functionId) {
        super(baseActivity, adapter, functionId);
        reportType = 6;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void bindItemView(OrderListBaseViewHolder viewHolder, Order order) {
        if (viewHolder instanceof OrderItemViewHolder) {
            OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) viewHolder;
            // Writes the pay source into the order model itself each time the row is bound.
            order.paySourceId = "2";
            if (order.buttons != null && order.buttons.size() > 0) {
                itemViewHolder.buttonsView.setVisibility(View.VISIBLE);
                // All four slots are hidden first because a recycled holder may still show the
                // buttons of an earlier order. The holder must provide at least four button views.
                for (int i = 0; i < 4; i++) {
                    itemViewHolder.buttons[i].setVisibility(View.GONE);
                }
                // Capped at four. With six buttons, slots 0 to 3 are bound and only slot 3 is
                // passed true as the last one; with one button, slot 0 is both first and last.
                int buttonCount = order.buttons.size() > 4 ? 4 : order.buttons.size();
                for (int i = 0; i < buttonCount; i++) {
                    bindButton(itemViewHolder.buttons[i], order, order.buttons.get(i), i == (buttonCount - 1));
                }
            } else {
                itemViewHolder.buttonsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void trackButtonExpo(Order order, OrderOptButton orderOptButton) {
        if (order != null && orderOptButton != null) {
            // Only IDs 2, 7, 13, 14 and 16 report an exposure, and any other ID sends nothing. The
            // label fields and their order differ per event, so a consumer has to parse each event
            // by its own layout.
            switch (orderOptButton.showLabelId) {
                case 2:
                    // Virtual orders get their own buy-again event, and its label adds sendPay
                    // after the status.
                    if(order.isVirtualOrder){
                        reportStat(order.orderId, reportType, "OrderListSearch_VirtualBuyAgainExpo",
                                order.orderType + "_" +order.orderId + "_" + order.orderStatusId + "_" + order.sendPay);
                    }else {
                        reportStat(order.orderId, reportType, "OrderListSearch_BuyAgainExpo",
                                order.orderType + "_" + order.orderId + "_" + order.orderStatusId);
                    }
                    break;
                case 7:
                    // This label starts with the status, then the order type, sendPay and order
                    // ID, unlike the buy-again label, which starts with the type.
                    reportStat(order.orderId, reportType, "OrderListSearch_LogisticsExpo",
                            order.orderStatusId + "_" + order.orderType + "_" + order.sendPay + "_" + order.orderId);
                    break;
                case 13:
                    reportStat(order.orderId, reportType, "OrderListSearch_RecycleExpo", order.orderStatusId + "_" + order.orderId);
                    break;
                case 16:
                    // 集中转运入口曝光
                    reportStat(order.orderId, reportType, "OrderListSearch_ToConcentratedTransportationExpo",
                            order.orderStatusId + "_" + order.orderId);
                    break;
                case 14:
                    reportStat(order.orderId, reportType, "OrderListSearch_ViewInvoiceExpo",
                            order.orderStatusId + "_" + order.orderId);
                    break;
            }
        }
    }

    @Override
    public void trackButtonClick(Order order, OrderOptButton button) {
        if (order != null && button != null) {
            // Only IDs 13 and 14 send a click here. Clicks on the transport entry go through
            // trackTransportClick instead.
            if (button.showLabelId == 13) {
                MtaStats.sendClickWithLabel(activity, reportType, "OrderListSearch_Recycle"
                        , order.orderStatusId + "_" + order.orderId);
            } else if (button.showLabelId == 14) {
                MtaStats.sendClickWithLabel(activity, reportType, "OrderListSearch_ViewInvoice",
                        order.orderStatusId + "_" + order.orderId);
            }
        }
    }

    @Override
    public void trackTransportClick(Order order, OrderOptButton button) {
        // Reports the transport click for any non-null button, without looking at its showLabelId.
        if (order != null && button != null) {
            MtaStats.sendClickWithLabel(activity, reportType, "OrderListSearch_ToConcentratedTransportation",
            		order.orderStatusId + "_" + order.orderId);
        }
	}
}
