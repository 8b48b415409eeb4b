/*
 * Looks up the views of an order-list row once, when the holder is created, and keeps them in
 * public fields. Binders can then set text, visibility and listeners on each rebind without
 * searching the view tree again. ShopOrderListAdapter.createBaseViewHolder wraps each view it is
 * given in this holder. Its convert method casts to this type before binding and skips holders of
 * any other type. Each lookup casts to a fixed widget class, so the inflated layout must use
 * matching view types under these ids.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextViewNew;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;

public final class OrderItemViewHolder extends OrderListBaseViewHolder {
    public TextView allPriceTv;
    /**
     * The array always has exactly four slots, and index i holds the view whose id ends in
     * button_i.
     */
    public Button[] buttons;
    public View buttonsView;
    public ImageView cancelProgressIcon;
    public View deleteDivider;
    public Button deleteOrderBtn;
    public ImageView finishIcon;
    public RecyclerView horizontalList;
    public TextView intervalProductNameTv;
    public RelativeLayout intervalNameView;
    public TextView intervalProductPriceTv;
    public LinearLayout guideView;
    public SimpleDraweeView guideIcon;
    public TimeCountDownTextViewNew guideTime;
    public TextView logisticsDeliveryId;
    public RelativeLayout logisticsLayout;
    public TextView logisticsOrderId;
    public RelativeLayout logisticsOrderInfo;
    public ImageView logisticsIcon;
    public TextView logisticsInfoTv;
    public TextView logisticsTimeTv;
    public ImageView logisticsPersonIv;
    public RelativeLayout oneProductNameView;
    /**
     * ShopOrderListAdapter.convert replaces this view's layout params with
     * RelativeLayout.LayoutParams, so its parent in the row layout must be a RelativeLayout.
     */
    public LinearLayout orderStatusLayout;
    public TextView orderStatusTv;
    public TextView orderListNumTv;
    public TextView orderListPrice;
    public TextView orderNumTv;
    public LinearLayout priceLayout;
    public LinearLayout priceView;
    public ImageView productImage;
    public RelativeLayout productLayout;
    public TextView productNameTv;
    public TextView productNameTv2;
    public TextView productNameTv3;
    public ImageView productMark;
    /**
     * This view is looked up by id instead of using the holder's own view, and convert attaches
     * the row click listener to it rather than to itemView.
     */
    public View rootView;
    public ImageView shopJoinIcon;
    public SimpleDraweeView shopIcon;
    public View shopLayout;
    public TextView shopNameTv;
    public TextView shopTagTv;
    public ImageView staffLine;
    public TextView staffNameTv;
    public TextView presaleTv;

    public OrderItemViewHolder(View view) {
        super(view);
        // findViewById returns null when an id is absent from the inflated layout. The null only
        // shows up when a binder touches that field, and ShopOrderListAdapter.convert catches the
        // resulting exception and prints its stack trace.
        rootView = view.findViewById(R.id.new_order_list_root_view);
        guideView = (LinearLayout) view.findViewById(R.id.new_guide_view);
        guideIcon = (SimpleDraweeView) view.findViewById(R.id.guide_icon);
        guideTime = (TimeCountDownTextViewNew) view.findViewById(R.id.guide_time);
        shopLayout = view.findViewById(R.id.new_order_list_item_shop_layout);
        shopNameTv = (TextView) view.findViewById(R.id.new_order_list_item_order_shop_tv);
        shopJoinIcon = (ImageView) view.findViewById(R.id.new_order_list_shop_join_icon);
        shopIcon = (SimpleDraweeView) view.findViewById(R.id.new_order_list_shop_icon);
        orderStatusLayout = (LinearLayout) view.findViewById(R.id.new_order_list_item_order_status);
        orderStatusTv = (TextView) view.findViewById(R.id.new_order_list_item_order_status_tv);
        // convert toggles deleteDivider together with deleteOrderBtn and orderStatusTv, making the
        // divider visible only when both of those are visible.
        deleteDivider = view.findViewById(R.id.new_order_list_item_delete_divider_line);
        deleteOrderBtn = (Button) view.findViewById(R.id.new_order_list_item_delete_order_rl);
        logisticsLayout = (RelativeLayout) view.findViewById(R.id.new_order_list_item_order_logistics_rl);
        logisticsOrderInfo = (RelativeLayout) view.findViewById(R.id.new_order_logistic_orderinfo);
        logisticsOrderId = (TextView) view.findViewById(R.id.new_logistics_order_id);
        logisticsDeliveryId = (TextView) view.findViewById(R.id.new_logistics_order_delivery_id);
        logisticsIcon = (ImageView) view.findViewById(R.id.new_order_logistic_icon);
        logisticsInfoTv = (TextView) view.findViewById(R.id.new_order_list_item_order_logistics_info_tv);
        logisticsTimeTv = (TextView) view.findViewById(R.id.new_order_list_item_order_logistics_time_tv);
        logisticsPersonIv = (ImageView) view.findViewById(R.id.new_order_list_item_order_logistics_person_iv);
        cancelProgressIcon = (ImageView) view.findViewById(R.id.new_go_cancel_progress_icon);
        staffNameTv = (TextView) view.findViewById(R.id.new_order_list_staff_name);
        staffLine = (ImageView) view.findViewById(R.id.new_order_staff_line);
        productLayout = (RelativeLayout) view.findViewById(R.id.new_order_list_item_order_product_rl);
        horizontalList = (RecyclerView) view.findViewById(R.id.new_product_horizontal_listview);
        productImage = (ImageView) view.findViewById(R.id.new_order_list_item_product_image);
        productMark = (ImageView) view.findViewById(R.id.new_order_list_item_mark);
        productNameTv = (TextView) view.findViewById(R.id.new_order_list_item_product_name);
        productNameTv2 = (TextView) view.findViewById(R.id.new_order_list_item_product_name2);
        productNameTv3 = (TextView) view.findViewById(R.id.new_order_list_item_product_name3);
        oneProductNameView = (RelativeLayout) view.findViewById(R.id.one_product_name_view);
        priceView = (LinearLayout) view.findViewById(R.id.price_view);
        orderListPrice = (TextView) view.findViewById(R.id.order_list_price);
        orderNumTv = (TextView) view.findViewById(R.id.order_num);
        presaleTv = (TextView) view.findViewById(R.id.presale_tv);
        intervalNameView = (RelativeLayout) view.findViewById(R.id.interval_product_name_view);
        intervalProductNameTv = (TextView) view.findViewById(R.id.interval_product_name);
        intervalProductPriceTv = (TextView) view.findViewById(R.id.interval_product_price);
        buttonsView = view.findViewById(R.id.new_order_list_item_order_buttons);
        // The size matches the four button ids below; adding a fifth button id without enlarging
        // the array would throw ArrayIndexOutOfBoundsException here.
        buttons = new Button[4];
        buttons[0] = (Button) view.findViewById(R.id.new_order_list_item_button_0);
        buttons[1] = (Button) view.findViewById(R.id.new_order_list_item_button_1);
        buttons[2] = (Button) view.findViewById(R.id.new_order_list_item_button_2);
        buttons[3] = (Button) view.findViewById(R.id.new_order_list_item_button_3);
        finishIcon = (ImageView) view.findViewById(R.id.new_order_list_item_finish_singet_iv);
        // Styling is applied once at creation rather than on each bind, so it stays in place for
        // every order this recycled holder later shows.
        TextStyler.applyTextStyle(shopNameTv, (byte) 1);
        TextStyler.applyTextStyle(shopTagTv, (byte) 3);

        priceLayout = (LinearLayout) view.findViewById(R.id.new_order_list_item_price);
        allPriceTv = (TextView) view.findViewById(R.id.order_list_all_price);
        orderListNumTv = (TextView) view.findViewById(R.id.order_list_num);

    }
}
