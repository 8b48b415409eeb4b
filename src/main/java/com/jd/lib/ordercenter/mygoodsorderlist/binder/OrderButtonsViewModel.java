/*
 * Binds up to four action buttons under an order item, sizing each from the screen width, and
 * reports exposure and click statistics for certain button label ids. Per-button binding goes
 * through the inherited bindButton, which gets a flag marking the last button. The bind reads the
 * guide view's visibility from the holder, so the spacing matches the current order only if the
 * operate-guide binder has already run for the same holder.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderButtonHandlerBase;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseAdapter;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

public final class OrderButtonsViewModel extends OrderButtonHandlerBase {
    private int position = 0;
    /**
     * Second source tag, passed only to the detailed exposure reports.
     */
    private String source2;

    public OrderButtonsViewModel(BaseActivity activity, OrderListBaseAdapter adapter, String source1, String source2) {
        super(activity, adapter, source1);
        this.source2 = source2;
    }

    @Override
    public boolean isLoginRequired(){
        return true;
    }

    @Override
    public final void bindItemView(OrderListBaseViewHolder viewHolder, Order order) {
        if (!(viewHolder instanceof OrderItemViewHolder)) {
            return;
        }
        OrderItemViewHolder holder = (OrderItemViewHolder) viewHolder;
        // A visible guide bubble or more than one ware removes the 7 dp top gap; the 18 dp right
        // margin is the same in both cases.
        if (holder.guideView.getVisibility() == View.VISIBLE || (!order.getWareInfoList().isEmpty() && order.getWareInfoList().size() > 1)) {
            //操作引导引导条出现 或者有多个商品的显示 调整部分间距样式
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DPIUtil.dip2px(0);
            lp.rightMargin = DPIUtil.dip2px(18);
            holder.buttonsView.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DPIUtil.dip2px(7);
            lp.rightMargin = DPIUtil.dip2px(18);
            holder.buttonsView.setLayoutParams(lp);
        }
        // paySourceId is set on the order on every bind, whether or not any button is shown.
        order.paySourceId = "2";
        if (order.buttons != null && order.buttons.size() > 0) {
            holder.buttonsView.setVisibility(View.VISIBLE);
            // All four slots are hidden first, so slots from an earlier order on this recycled
            // holder do not stay visible. This requires holder.buttons to hold at least four
            // entries.
            for (int i = 0; i < 4; i++) {
                holder.buttons[i].setVisibility(View.GONE);
            }
            // Buttons after the fourth are dropped, and the ones kept are the first four of
            // order.buttons.
            int size = 0;
            // 只显示最多4个按钮
            if (order.buttons.size() > 4) {
                size = 4;
            } else {
                size = order.buttons.size();
            }
            for (int i = 0; i < size; i++) {
                bindButton(holder.buttons[i], order, order.buttons.get(i), i == size - 1);
                boolean isLast = false;
                if (i == size - 1) {
                    isLast = true;
                }
                Button button = holder.buttons[i];

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();
                // Screens wider than 480 px get 30 dp high buttons with 12 sp text; narrower ones
                // get fixed 64 by 24 dp buttons with 10 sp text.
                if (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) > 480) {
                    // Four 75.5 dp buttons, 18 dp on each side and three 12 dp gaps need 374 dp;
                    // if that exceeds the screen, the width left after margins and gaps is split
                    // four ways. At 2 px per dp on a 720 px screen, 748 > 720, so each button gets
                    // (720 - 72 - 72) / 4 = 144 px.
                    if (DPIUtil.dip2px(18) * 2 + DPIUtil.dip2px(12) * 3 + DPIUtil.dip2px(75.5f) * 4 > DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext())) {
                        lp.width = (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) - DPIUtil.dip2px(18) * 2 - DPIUtil.dip2px(12) * 3) / 4;
                    } else {
                        lp.width = DPIUtil.dip2px(75.5f);
                    }
                    lp.height = DPIUtil.dip2px(30);
                    button.setTextSize(12);
                } else {
                    lp.width = DPIUtil.dip2px(64);
                    lp.height = DPIUtil.dip2px(24);
                    button.setTextSize(10);
                }
                // The last button gets no right margin, so the container's 18 dp right margin
                // forms the edge gap.
                if (isLast) {
                    lp.rightMargin = 0;
                } else {
                    lp.rightMargin = DPIUtil.dip2px(12);
                }
                button.setLayoutParams(lp);
            }
        } else {
            holder.buttonsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void trackButtonExpo(Order order, OrderOptButton button) {
        if (order == null || button == null) {
            return;
        }

        // Only label ids 2, 7, 13, 14 and 16 report, and any other id sends nothing. Ids 2 and 7
        // use the detailed report with source2 and a longer label string; for virtual orders, id 2
        // also appends sendPay.
        switch (button.showLabelId) {
            case 2:
                if (order.isVirtualOrder){
                    reportStatDetail(order.orderId, position, "OrderList_VirtualBuyAgainExpo", order.orderType + "_" + order.orderId + "_" + order.orderStatusId + "_" + order.sendPay, source2);
                }else {
                    reportStatDetail(order.orderId, position, "OrderList_BuyAgainExpo", order.orderType + "_" + order.orderId + "_" + order.orderStatusId, source2);
                }
                break;
            case 7:
                reportStatDetail(order.orderId, position, "OrderList_LogisticsExpo", order.orderStatusId + "_" + order.orderType + "_" + order.sendPay + "_" + order.orderId, source2);
                break;
            case 13:
                reportStat(order.orderId, position, "OrderList_RecycleExpo", order.orderStatusId + "_" + order.orderId);
                break;
            case 14:
                reportStat(order.orderId, position, "OrderList_ViewInvoiceExpo", order.orderStatusId + "_" + order.orderId);
                break;
            case 16:
                reportStat(order.orderId, position, "OrderList_ToConcentratedTransportationExpo", order.orderStatusId + "_" + order.orderId);
                break;
        }
    }

    @Override
    public void trackButtonClick(Order order, OrderOptButton button) {
        if (order == null || button == null) {
            return;
        }

        // Only label ids 13 and 14 send a click event here.
        if (button.showLabelId == 13) {
            MtaStats.sendClickWithLabel(activity, 0, "OrderList_Recycle", order.orderStatusId + "_" + order.orderId);
        } else if (button.showLabelId == 14) {
            MtaStats.sendClickWithLabel(activity, 0, "OrderList_ViewInvoice", order.orderStatusId + "_" + order.orderId);
        }
    }

    @Override
    public void trackTransportClick(Order order, OrderOptButton button) {
        if (order == null || button == null) {
            return;
        }

        // Sent for any non-null order and button, whatever the label id.
        MtaStats.sendClickWithLabel(activity, 0, "OrderList_ToConcentratedTransportation", order.orderStatusId + "_" + order.orderId);
    }
}
