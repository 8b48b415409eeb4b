/*
 * Binds up to four operation buttons on a group-purchase order row and reports exposure and click
 * statistics for them. bindItemView hides the whole button bar when the order has no buttons.
 * Otherwise it hides all four button slots, then shows and sizes one slot per button, in order,
 * through the inherited bindButton. The tracking methods are called through the base class. Each
 * picks a statistic event from the button's showLabelId and builds a label from order fields
 * joined by underscores.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderButtonHandlerBase;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseAdapter;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 按钮绑定行为
 */
public final class OrderButtonRenderer extends OrderButtonHandlerBase {

    /**
     * Tag sent with detailed exposure reports; it is set once, in the constructor.
     */
    private String trackTag;
    /**
     * Position sent with every exposure report. This class only reads it, so it stays 0.
     */
    private int exposePosition = 0;

    public OrderButtonRenderer(BaseActivity activity,
                               OrderListBaseAdapter adapter,
                               String expoPrefix,
                               String tag) {
        super(activity, adapter, expoPrefix);
        this.trackTag = tag;
    }

    @Override
    public final boolean isLoginRequired() {
        return false;
    }

    @Override
    public final void bindItemView(OrderListBaseViewHolder holder2, final Order order) {
        // Only group-purchase holders are bound; any other holder type is left untouched.
        if (holder2 instanceof GroupPurchaseViewHolder) {
            final GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder) holder2;
            // The pay source is set on the order before any of its buttons are bound.
            order.paySourceId = "2";

            //默认操作按钮不显示
            if (null == order.buttons || order.buttons.size() <= 0) {
                holder.buttonLayout.setVisibility(View.GONE);
            } else {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                //隐藏所有button
                for (int index = 0; index < 4; index++) {
                    holder.buttonViews[index].setVisibility(View.GONE);
                }
                //显示item内容
                int len = order.buttons.size() > 4 ? 4 : order.buttons.size();
                for (int index = 0; index < len; index++) {
                    boolean isLastBtn = (index == len - 1);//判定是否为最后一个
                    Button button = holder.buttonViews[index];
                    bindButton(button, order, order.buttons.get(index), isLastBtn);
                    // 适配分辨率
                    ViewGroup.LayoutParams params = button.getLayoutParams();
                    // Screens wider than 480 px get the larger button size. Narrower screens get
                    // 68x24 dp buttons with 11sp text.
                    if (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) > 480) {
                        //每个按钮的大小：left right padding 14dp，中间按钮间距8dp
                        if (DPIUtil.dip2px(14) * 2 + DPIUtil.dip2px(8) * 3
                                + DPIUtil.dip2px(81) * 4 > DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext())) {
                            // Four 81 dp buttons, two 14 dp side paddings and three 8 dp gaps need
                            // 376 dp in all. If that exceeds the screen width, the width left
                            // after paddings and gaps is split four ways. For example, at density
                            // 2 on a 720 px screen the row needs 752 px, so each button gets
                            // (720-56-48)/4 = 154 px.
                            params.width = (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) - DPIUtil.dip2px(14) * 2 - DPIUtil.dip2px(8) * 3) / 4;
                        } else {
                            params.width = DPIUtil.dip2px(81);// 按钮的默认大小
                        }
                        params.height = DPIUtil.dip2px(26);
                        button.setTextSize(13);
                    } else {
                        params.width = DPIUtil.dip2px(68);
                        params.height = DPIUtil.dip2px(24);
                        button.setTextSize(11);
                    }
                    // The layout params are set back on the button so the changed width and height
                    // take effect.
                    button.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public final void trackButtonExpo(Order order, OrderOptButton button) {
        // Only labels 7, 2, 14, 13 and 16 produce an exposure report; any other label is ignored.
        switch (button.showLabelId) {
            case 7://物流
                reportStatDetail(order.orderId, exposePosition, "OrderList_LogisticsExpo", order.orderStatusId + "_" + order.orderType + "_" + order.sendPay + "_" + order.orderId, trackTag);
                break;
            case 2://再次购买
                // Virtual orders use a separate event, and their label also carries sendPay.
                if (order.isVirtualOrder) {//虚拟订单
                    reportStatDetail(order.orderId, exposePosition, "OrderList_VirtualBuyAgainExpo", order.orderType + "_" + order.orderId + "_" + order.orderStatusId + "_" + order.sendPay, trackTag);
                } else {//实物订单
                    reportStatDetail(order.orderId, exposePosition, "OrderList_BuyAgainExpo", order.orderType + "_" + order.orderId + "_" + order.orderStatusId, trackTag);
                }
                break;
            case 14://发票
                // Invoice, recycle and transport exposures use the plain report, which carries no
                // track tag.
                reportStat(order.orderId, exposePosition, "OrderList_ViewInvoiceExpo", order.orderStatusId + "_" + order.orderId);
                break;
            case 13:
                reportStat(order.orderId, exposePosition, "OrderList_RecycleExpo", order.orderStatusId + "_" + order.orderId);
                break;
            case 16:    //集中送货
                reportStat(order.orderId, exposePosition, "OrderList_ToConcentratedTransportationExpo", order.orderStatusId + "_" + order.orderId);
                break;
        }
    }

    @Override
    public final void trackButtonClick(Order order, OrderOptButton button) {
        // Only recycle (13) and invoice (14) clicks are reported here; other buttons send nothing
        // from this method.
        if (button.showLabelId == 13) {//回收
            MtaStats.sendClickWithLabel(activity, 0, "OrderList_Recycle", order.orderStatusId + "_" + order.orderId);
        } else if (button.showLabelId == 14) {//发票
            MtaStats.sendClickWithLabel(activity, 0, "OrderList_ViewInvoice", order.orderStatusId + "_" + order.orderId);
        }
    }

    @Override
    public final void trackTransportClick(Order order, OrderOptButton button) {
        // Every transport click sends the same event, whichever button is passed.
        MtaStats.sendClickWithLabel(activity, 0, "OrderList_ToConcentratedTransportation", order.orderStatusId + "_" + order.orderId);
    }


}
