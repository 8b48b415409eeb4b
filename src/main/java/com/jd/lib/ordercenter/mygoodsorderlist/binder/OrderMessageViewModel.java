/*
 * Fills an order item's message block: the message text and its timestamp, an icon chosen by
 * cancelAuditTrackFlag, an optional order id and check code row, and an optional courier photo and
 * name. Taps on the block and the text go to a MessageClickListener built per bind, and long
 * presses on the id views go to one shared CopyLongClickListener. The photo gets a
 * CourierClickListener. Those listeners reach back through this class's activity and callback
 * fields, so it is the common owner they share. Orders with an empty message hide the block and
 * the id row.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderRedirectHandler;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderActionListener;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

public final class OrderMessageViewModel extends OrderRedirectHandler {
    /**
     * Package-private so MessageClickListener and CourierRunnable can call it through their owner
     * reference.
     */
    OrderActionListener callback;
    /**
     * Package-private so the listeners can reach it; CopyLongClickListener and
     * CourierClickListener read it at click time.
     */
    BaseActivity activity;

    public OrderMessageViewModel(BaseActivity activity, OrderActionListener callback, String source) {
        super(activity, callback, source);
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public final void bindItemWithPosition(OrderListBaseViewHolder viewHolder, Order order, int position) {
        if (!(viewHolder instanceof OrderItemViewHolder)) {
            return;
        }
        OrderItemViewHolder holder = (OrderItemViewHolder) viewHolder;
        // Paired branches below set visibility and margins both ways, because the holder is
        // recycled and may still carry another order's layout.
        if (!TextUtils.isEmpty(order.message)) {
            // 有订单信息时的显示
            holder.logisticsLayout.setVisibility(View.VISIBLE);
            // Without a time line, the info text and icon get 32 and 33 dp bottom margins instead
            // of 0.
            if (!TextUtils.isEmpty(order.messageTime)) {
                holder.logisticsTimeTv.setVisibility(View.VISIBLE);
                holder.logisticsTimeTv.setText(order.messageTime);
                if (holder.logisticsInfoTv.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) holder.logisticsInfoTv.getLayoutParams()).bottomMargin = DPIUtil.dip2px(0);
                }
                if (holder.logisticsIcon.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) holder.logisticsIcon.getLayoutParams()).bottomMargin = DPIUtil.dip2px(0);
                }
            } else {
                holder.logisticsTimeTv.setVisibility(View.GONE);
                if (holder.logisticsInfoTv.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) holder.logisticsInfoTv.getLayoutParams()).bottomMargin = DPIUtil.dip2px(32);
                }
                if (holder.logisticsIcon.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) holder.logisticsIcon.getLayoutParams()).bottomMargin = DPIUtil.dip2px(33);
                }
            }
            // The cancel and customer-service icons also fire an exposure callback on each bind; a
            // flag other than 0, 1 or 2 sets no icon here.
            if (order.cancelAuditTrackFlag == 1) {
                holder.logisticsIcon.setImageResource(R.drawable.order_list_cancel_icon_new);
                callback.showCancelProcessExpo(order);
            } else if (order.cancelAuditTrackFlag == 0) {
                holder.logisticsIcon.setImageResource(R.drawable.order_logistics_info_icon_new);
            } else if (order.cancelAuditTrackFlag == 2) {
                holder.logisticsIcon.setImageResource(R.drawable.order_list_custom_service);
                callback.showCustomerServiceExpo(order);
            }
            //编号信息行
            if (!TextUtils.isEmpty(order.checkCode)) {
                holder.logisticsOrderInfo.setVisibility(View.VISIBLE);
                // The id row's parent is shown only on screens wider than 480 px; narrower screens
                // hide it even when a check code exists.
                if (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) > 480) {
                    if (holder.logisticsDeliveryId.getParent() instanceof ViewGroup) {
                        ((ViewGroup) holder.logisticsDeliveryId.getParent()).setVisibility(View.VISIBLE);
                    }
                    holder.logisticsOrderId.setText(order.getOrderId());
                    holder.logisticsDeliveryId.setText(order.checkCode);
                    // One copyListener serves both views and tells them apart by view id.
                    holder.logisticsOrderId.setOnLongClickListener(copyListener);
                    holder.logisticsDeliveryId.setOnLongClickListener(copyListener);
                    if (holder.logisticsInfoTv.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) holder.logisticsInfoTv.getLayoutParams()).topMargin = DPIUtil.dip2px(8);
                    }
                    if (holder.logisticsIcon.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) holder.logisticsIcon.getLayoutParams()).topMargin = DPIUtil.dip2px(11);
                    }
                } else {
                    if (holder.logisticsDeliveryId.getParent() instanceof ViewGroup) {
                        ((ViewGroup) holder.logisticsDeliveryId.getParent()).setVisibility(View.GONE);
                    }
                }
            } else {
                if (holder.logisticsDeliveryId.getParent() instanceof ViewGroup) {
                    ((ViewGroup) holder.logisticsDeliveryId.getParent()).setVisibility(View.GONE);
                }
            }
            // A new listener is built on each bind so it captures this order and adapter position;
            // the row and the text both trigger the same action.
            MessageClickListener listener = new MessageClickListener(this, order, position);
            holder.logisticsLayout.setOnClickListener(listener);
            holder.logisticsInfoTv.setOnClickListener(listener);
            // The 24 dp right margin is the default, widened to 83 dp below when a courier photo
            // is shown.
            if (holder.logisticsInfoTv.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) holder.logisticsInfoTv.getLayoutParams()).rightMargin = DPIUtil.dip2px(24);
            }
            holder.logisticsInfoTv.setText(order.message);
            OrderHelper.linkify(holder.logisticsInfoTv);
            //配送员信息
            if (order != null && order.getStaffInfo() != null && !TextUtils.isEmpty(order.getStaffInfo().staffNo)) {
                holder.logisticsPersonIv.setVisibility(View.VISIBLE);//配送员图片
                if (holder.logisticsInfoTv.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) holder.logisticsInfoTv.getLayoutParams()).rightMargin = DPIUtil.dip2px(83);
                }
                JDDisplayImageOptions options = new JDDisplayImageOptions();
                options.displayer(new JDRoundedBitmapDisplayer(200));
                if (TextUtils.isEmpty(order.getStaffInfo().staffPhoto)) {
                    //使用默认图片
                    JDImageUtils.displayImage("res:///" + R.drawable.dilivery_man_default, holder.logisticsPersonIv, options);
                } else {
                    JDImageUtils.displayImage(order.getStaffInfo().staffPhoto, holder.logisticsPersonIv, options);
                }
                if (!TextUtils.isEmpty(order.getStaffInfo().staffName)) {//员工名
                    holder.staffNameTv.setVisibility(View.VISIBLE);
                    holder.staffNameTv.setText(order.getStaffInfo().staffName);
                } else {
                    holder.staffNameTv.setVisibility(View.GONE);
                }
                holder.staffLine.setVisibility(View.VISIBLE);
                holder.logisticsPersonIv.setClickable(true);
                holder.logisticsPersonIv.setOnClickListener(new CourierClickListener(this, order));
            } else {
                holder.staffNameTv.setVisibility(View.GONE);
                holder.staffLine.setVisibility(View.GONE);
                holder.logisticsPersonIv.setVisibility(View.GONE);
            }
        } else {
            holder.logisticsOrderInfo.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This initializer runs before the constructor body, so activity is still null at this point.
     * That works because CopyLongClickListener reads owner.activity only when a long press
     * happens.
     */
    private View.OnLongClickListener copyListener = new CopyLongClickListener(this);

}
