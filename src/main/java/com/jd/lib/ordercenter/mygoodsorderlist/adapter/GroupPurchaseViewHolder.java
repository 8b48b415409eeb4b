/*
 * Holds the views of one order card so the adapter's binders can fill them without repeated
 * lookups. The constructor resolves every child by id once, and each binder then writes to the
 * public fields directly. A few fields point at the same object under two names, so a change made
 * through one name shows through the other. Every cast assumes the inflated layout puts the
 * expected widget type at each id.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;

/**
 * 订单列表（旧版 UI，my_order_list_item_layout）一行订单的 ViewHolder：店铺、状态、商品、
 * 消息、拼团、价格、删除及操作按钮
 */
public final class GroupPurchaseViewHolder extends OrderListBaseViewHolder {
    /**
     * Root of the card; SearchResultAdapter.convert sets the row click listener on it each time
     * the row is bound.
     */
    public View rootView;
    public TextView shopName;
    public ImageView shopIcon;
    public ImageView shopArrow;
    public TextView statusView;
    public View statusHintView;
    public View orderStatusLayout;
    public View deleteOrderLayout;
    public Button deleteOrderBtn;
    public View deleteDivider;
    public View wareContainer;
    public RecyclerView wareRecycler;
    public ImageView imageView;
    public ImageView markImageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView extraView;
    public TextView wareCountView;
    public TextView payTipView;
    public TextView priceView;
    public View messageContainer;
    public View divider;
    public ImageView iconView;
    public TextView messageView;
    public TextView messageTimeView;
    public View cancelHintView;
    public TextView orderIdView;
    public TextView checkCodeView;
    public ImageView staffAvatarView;
    public View groupPurchaseLayout;
    public ImageView groupPurchaseIcon;
    public TimeCountDownTextView countDownView;
    public View buttonLayout;
    public Button[] buttonViews;
    public View buttonContainer;
    public Button[] buttons;

    public GroupPurchaseViewHolder(View view) {
        super(view);
        rootView = view.findViewById(R.id.order_list_item_root);
        shopName = (TextView) view.findViewById(R.id.order_list_item_shop_name);
        shopIcon = (ImageView) view.findViewById(R.id.order_list_item_shop_icon);
        shopArrow = (ImageView) view.findViewById(R.id.order_list_item_shop_arrow);
        statusView = (TextView) view.findViewById(R.id.order_list_item_status);
        statusHintView = view.findViewById(R.id.order_list_item_status_hint);
        orderStatusLayout = view.findViewById(R.id.order_list_item_status_layout);
        // Same View as orderStatusLayout, not a separate one: hiding the delete area also hides
        // the status area.
        deleteOrderLayout = orderStatusLayout;
        deleteOrderBtn = (Button) view.findViewById(R.id.order_list_item_delete);
        deleteDivider = view.findViewById(R.id.order_list_item_delete_divider);
        wareContainer = view.findViewById(R.id.order_list_item_ware_container);
        wareRecycler = (RecyclerView) view.findViewById(R.id.order_list_item_ware_recycler);
        imageView = (ImageView) view.findViewById(R.id.order_list_item_ware_image);
        markImageView = (ImageView) view.findViewById(R.id.order_list_item_ware_mark);
        titleView = (TextView) view.findViewById(R.id.order_list_item_ware_title);
        subtitleView = (TextView) view.findViewById(R.id.order_list_item_ware_subtitle);
        extraView = (TextView) view.findViewById(R.id.order_list_item_ware_extra);
        wareCountView = (TextView) view.findViewById(R.id.order_list_item_ware_count);
        payTipView = (TextView) view.findViewById(R.id.order_list_item_pay_tip);
        priceView = (TextView) view.findViewById(R.id.order_list_item_price);
        messageContainer = view.findViewById(R.id.order_list_item_message_container);
        divider = view.findViewById(R.id.order_list_item_message_divider);
        iconView = (ImageView) view.findViewById(R.id.order_list_item_message_icon);
        messageView = (TextView) view.findViewById(R.id.order_list_item_message);
        messageTimeView = (TextView) view.findViewById(R.id.order_list_item_message_time);
        cancelHintView = view.findViewById(R.id.order_list_item_cancel_hint);
        // These two ids belong to the logistics layout; if the inflated item has no such ids,
        // findViewById returns null and the fields stay null.
        orderIdView = (TextView) view.findViewById(R.id.logistics_order_id);
        checkCodeView = (TextView) view.findViewById(R.id.logistics_order_delivery_id);
        staffAvatarView = (ImageView) view.findViewById(R.id.order_list_item_staff_avatar);
        groupPurchaseLayout = view.findViewById(R.id.order_list_item_group_purchase);
        groupPurchaseIcon = (ImageView) view.findViewById(R.id.order_list_item_group_purchase_icon);
        // Custom countdown view; the cast fails at construction if the layout puts another widget
        // type at this id.
        countDownView = (TimeCountDownTextView) view.findViewById(R.id.order_list_item_group_purchase_count_down);
        buttonLayout = view.findViewById(R.id.order_list_item_buttons);
        // Alias of buttonLayout, so both names control the same container.
        buttonContainer = buttonLayout;
        // Fixed order of the four operation buttons; index 0 is button1, and code that fills
        // buttons by index relies on this order.
        buttonViews = new Button[]{
                (Button) view.findViewById(R.id.order_list_item_button1),
                (Button) view.findViewById(R.id.order_list_item_button2),
                (Button) view.findViewById(R.id.order_list_item_button3),
                (Button) view.findViewById(R.id.order_list_item_button4)};
        // Same array object as buttonViews, so replacing an element through one name changes it
        // for the other.
        buttons = buttonViews;
    }
}
