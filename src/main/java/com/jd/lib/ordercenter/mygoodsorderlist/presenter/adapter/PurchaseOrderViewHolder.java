/*
 * Caches every view one purchase-order row needs, once, when the holder is built, so binding never
 * searches the view tree again. The fields are public and mutable, and whatever binds the row
 * writes to them directly. The holder only finds views; it sets no text, visibility or listeners,
 * and it keeps no state beyond these references.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;

/**
 * 采购订单列表（purchase_order_list_item_layout）一行的 ViewHolder：店铺、状态、采购单号、
 * 取消倒计时、商品、合计、三个操作按钮（取消、查看订单、联系卖家）和列表尾部
 */
public class PurchaseOrderViewHolder extends BaseViewHolder {
    public View rootView;
    public View topView;
    public LinearLayout itemLayout;
    public RelativeLayout footerLayout;
    public View mTitleContainer;
    /**
     * Despite the Tv prefix this is a SimpleDraweeView, so the shop icon is loaded by URI, not set
     * as text.
     */
    public SimpleDraweeView mTvShopIcon;
    public TextView mTvOrderShop;
    public TextView mTvOrderStatus;
    public View mVDeleteDividerLine;
    public ImageView mRlDeleteOrder;
    public ImageView mIvFinishSinget;
    public TextView mPurchaseOrderNum;
    public View mCopyPurchaseOrderId;
    public LinearLayout cancleTimeLayout;
    public TextView cancleTimeTv;
    public RelativeLayout mRlProduct;
    /**
     * Like any RecyclerView, it shows nothing until its binder gives it a layout manager and an
     * adapter.
     */
    public RecyclerView mProductHorizontalListView;
    public ImageView mIvProductImage;
    public ImageView mIvProductMark;
    public TextView mTvProduceName;
    public TextView mTvProduceName2;
    public TextView mTvProduceName3;
    public View mProductSummaryInfo;
    public TextView mAllProductClass;
    public TextView mAllProductPrice;
    public TextView productTotalCount;
    public TextView productTotalCountMore;
    public TextView mTvOrderPayment;
    public TextView mPriceTv;
    /**
     * Always three slots, in the layout's order: index 0, 1 and 2 map to button_0, button_1 and
     * button_2. Code that shows buttons by index depends on this order.
     */
    public TextView[] buttons;

    /**
     * Each lookup runs against the inflated item view. An id missing from that layout leaves its
     * field null. Each cast must match the widget type in the layout, or building the holder
     * throws ClassCastException.
     */
    public PurchaseOrderViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.purchase_order_list_root_view);
        topView = itemView.findViewById(R.id.purchase_top_view);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.purchase_list_order_item_wrap_layout);
        footerLayout = (RelativeLayout) itemView.findViewById(R.id.purchase_lib_order_list_footer_view);
        mTitleContainer = itemView.findViewById(R.id.purchase_order_list_item_shop_layout);
        mTvShopIcon = (SimpleDraweeView) itemView.findViewById(R.id.purchase_order_list_shop_icon);
        mTvOrderShop = (TextView) itemView.findViewById(R.id.purchase_order_list_item_order_shop_tv);
        mTvOrderStatus = (TextView) itemView.findViewById(R.id.purchase_order_list_item_order_status_tv);
        mVDeleteDividerLine = itemView.findViewById(R.id.purchase_order_list_item_delete_divider_line);
        mRlDeleteOrder = (ImageView) itemView.findViewById(R.id.purchase_order_list_item_delete_order_rl);
        mIvFinishSinget = (ImageView) itemView.findViewById(R.id.purchase_order_list_item_finish_singet_iv);
        mPurchaseOrderNum = (TextView) itemView.findViewById(R.id.purchase_order_num);
        mCopyPurchaseOrderId = itemView.findViewById(R.id.purchase_order_copy_order_id);
        cancleTimeLayout = (LinearLayout) itemView.findViewById(R.id.purchase_order_list_cancle_time_layout);
        cancleTimeTv = (TextView) itemView.findViewById(R.id.purchase_order_list_cancle_time_tv);
        mRlProduct = (RelativeLayout) itemView.findViewById(R.id.purchase_order_list_item_order_product_rl);
        mProductHorizontalListView = (RecyclerView) itemView.findViewById(R.id.purchase_product_horizontal_listview);
        mIvProductImage = (ImageView) itemView.findViewById(R.id.purchase_order_list_item_product_image);
        mIvProductMark = (ImageView) itemView.findViewById(R.id.purchase_order_list_item_mark);
        mTvProduceName = (TextView) itemView.findViewById(R.id.purchase_order_list_item_product_name);
        mTvProduceName2 = (TextView) itemView.findViewById(R.id.purchase_order_list_item_product_name2);
        mTvProduceName3 = (TextView) itemView.findViewById(R.id.purchase_order_list_item_product_name3);
        mProductSummaryInfo = itemView.findViewById(R.id.purchase_order_product_summary_info);
        mAllProductClass = (TextView) itemView.findViewById(R.id.purchase_order_all_product_class);
        mAllProductPrice = (TextView) itemView.findViewById(R.id.purchase_order_all_product_price);
        productTotalCount = (TextView) itemView.findViewById(R.id.purchase_order_list_item_order_total_num);
        productTotalCountMore = (TextView) itemView.findViewById(R.id.purchase_order_list_item_order_total_num_more);
        mTvOrderPayment = (TextView) itemView.findViewById(R.id.purchase_order_list_item_order_payment_tv);
        mPriceTv = (TextView) itemView.findViewById(R.id.purchase_order_list_item_order_price_tv);
        // A slot can hold null if its button id is not in the layout, so the array always has
        // length three no matter what.
        buttons = new TextView[]{
                (TextView) itemView.findViewById(R.id.purchase_order_list_item_button_0),
                (TextView) itemView.findViewById(R.id.purchase_order_list_item_button_1),
                (TextView) itemView.findViewById(R.id.purchase_order_list_item_button_2)};
    }
}
