/*
 * Fills the message section of a group-purchase order row. This covers the message text with
 * links, an optional time, the cancel or logistics icon, the order number and pickup code, and the
 * courier avatar. The small listener classes it creates read its activity and listener through
 * package access to open pages and report events. The top margins chosen depend on whether the
 * pickup-code row is shown. The message's right margin depends on whether the avatar is shown.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderRedirectHandler;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderActionListener;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

public final class OrderMessageRenderer extends OrderRedirectHandler {
    /**
     * Receiver for tap and exposure events; the click listeners in this package read it directly.
     */
    OrderActionListener listener;
    BaseActivity activity;
    /**
     * A single long-click handler is shared by every row's order-number and pickup-code views.
     */
    private View.OnLongClickListener longClickListener = new OrderIdLongClickListener(this);

    public OrderMessageRenderer(BaseActivity activity, OrderActionListener listener, String testCode) {
        super(activity, listener, testCode);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void bindItemWithPosition(OrderListBaseViewHolder holder2, Order order, int position) {
        // Holders that are not group-purchase holders are left as they are.
        if (holder2 instanceof GroupPurchaseViewHolder) {
            final GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder) holder2;
            //消息容器
            if (TextUtils.isEmpty(order.message)) {
                holder.messageContainer.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            } else {
                //消息显示
                holder.messageContainer.setVisibility(View.VISIBLE);
                // The time view is hidden when no time is given, so a recycled row does not show
                // an old time.
                if(!TextUtils.isEmpty(order.messageTime)){
                    holder.messageTimeView.setVisibility(View.VISIBLE);
                    holder.messageTimeView.setText(order.messageTime);
                }else {
                    holder.messageTimeView.setVisibility(View.GONE);
                }
                holder.divider.setVisibility(View.VISIBLE);
                // Cancel-tracked orders (flag 1) show the cancel icon and hint, and report an
                // exposure on every bind. Flag 0 shows the logistics icon. Other values leave the
                // icon and hint as they were.
                if (order.cancelAuditTrackFlag == 1) {
                    holder.iconView.setImageResource(R.drawable.order_list_cancel_icon);
                    holder.cancelHintView.setVisibility(View.VISIBLE);
                    listener.showCancelProcessExpo(order);
                } else if (order.cancelAuditTrackFlag == 0) {
                    holder.iconView.setImageResource(R.drawable.order_logistics_info_icon);
                    holder.cancelHintView.setVisibility(View.GONE);
                }
                //取件码，订单编号，分辨率判断
                if (!TextUtils.isEmpty(order.checkCode)) {
                    // The pickup-code row is shown only on screens wider than 480 px. In that case
                    // the message and icon move up to 5 dp and 8 dp top margins. Otherwise they
                    // sit at 15 dp and 18 dp, the same as when there is no code.
                    if (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) > 480) {
                        //显示取件码
                        if(holder.checkCodeView.getParent() instanceof ViewGroup){
                            ((ViewGroup)holder.checkCodeView.getParent()).setVisibility(View.VISIBLE);
                        }
                        // The order number, the code and long-press copying are set only in this
                        // branch; the other branches hide the parent row instead.
                        holder.orderIdView.setText(order.getOrderId());
                        holder.checkCodeView.setText(order.checkCode);
                        holder.orderIdView.setOnLongClickListener(longClickListener);
                        holder.checkCodeView.setOnLongClickListener(longClickListener);

                        if (holder.messageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) (holder.messageView.getLayoutParams())).topMargin = DPIUtil.dip2px(5);
                        }
                        if (holder.iconView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) (holder.iconView.getLayoutParams())).topMargin = DPIUtil.dip2px(8);
                        }
                    } else {
                        //不显示取件码
                        if(holder.checkCodeView.getParent() instanceof ViewGroup){
                            ((ViewGroup)holder.checkCodeView.getParent()).setVisibility(View.GONE);
                        }

                        if (holder.messageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) (holder.messageView.getLayoutParams())).topMargin = DPIUtil.dip2px(15);
                        }
                        if (holder.iconView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) (holder.iconView.getLayoutParams())).topMargin = DPIUtil.dip2px(18);
                        }
                    }
                } else {
                    if(holder.checkCodeView.getParent() instanceof ViewGroup){
                        ((ViewGroup)holder.checkCodeView.getParent()).setVisibility(View.GONE);
                    }
                    if (holder.messageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) (holder.messageView.getLayoutParams())).topMargin = DPIUtil.dip2px(15);
                    }
                    if (holder.iconView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) (holder.iconView.getLayoutParams())).topMargin = DPIUtil.dip2px(18);
                    }
                }

                // 设置跳转
                OrderClickListener clickListener = new OrderClickListener(this, order, position);
                // The same click listener serves the container and the message text, so a tap on
                // either goes through the cancel-or-detail logic.
                holder.messageContainer.setOnClickListener(clickListener);
                holder.messageView.setOnClickListener(clickListener);

                // The right margin defaults to 24 dp. It is widened to 83 dp below when the
                // courier avatar takes up space on the right.
                if (holder.messageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) (holder.messageView.getLayoutParams())).rightMargin = DPIUtil.dip2px(24);
                }
                // 设置链接内容
                final TextView tv = holder.messageView;
                tv.setText(order.message);
                // Links are added only after setText, so they come from this order's message.
                OrderHelper.linkify(tv);

                //判断是否配送到站有配送员信息
                if (order != null && order.getStaffInfo() != null
                        && !TextUtils.isEmpty(order.getStaffInfo().staffNo)) {
                    // An avatar appears only when the order has staff info with a non-empty staff
                    // number.
                    holder.staffAvatarView.setVisibility(View.VISIBLE);
                    if (holder.messageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) (holder.messageView.getLayoutParams())).rightMargin = DPIUtil.dip2px(83);
                    }
                    //显示头像
                    JDDisplayImageOptions options = new JDDisplayImageOptions();
                    options.displayer(new JDRoundedBitmapDisplayer(200));
                    if (TextUtils.isEmpty(order.getStaffInfo().staffPhoto)) {//本地图片
                        JDImageUtils.displayImage("res:///" + R.drawable.dilivery_man_default, holder.staffAvatarView, options);
                    } else {
                        JDImageUtils.displayImage(order.getStaffInfo().staffPhoto, holder.staffAvatarView, options);
                    }
                    holder.staffAvatarView.setClickable(true);

                    // A new courier listener is bound for each row, so it captures this order's
                    // share links.
                    holder.staffAvatarView.setOnClickListener(new CourierLinkClickListener(this, order));

                } else {
                    // Hiding the avatar keeps the 24 dp right margin set above.
                    holder.staffAvatarView.setVisibility(View.GONE);
                }
            }
        }
    }
}
