/*
 * Caches references to the views of one order-list row, so binding code can fill them without
 * searching the view tree again. The constructor runs once per holder and looks up each child by
 * resource id into a field. The fields group into the shop header, the logistics block, the
 * product and price block, four action buttons, and the footer with order number and time. Callers
 * then read and write those public fields directly; the holder itself sets no text, visibility or
 * listeners.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;

/**
 * Every lookup goes through the itemView handed to the BaseViewHolder constructor, so each holder
 * only reaches views inside its own row.
 */
public class MyOrderViewHolder extends BaseViewHolder {

    public View rootView;
    public FrameLayout goodsBuyRootView;
    public LinearLayout groupView;
    public SimpleDraweeView groupIcon;
    public TimeCountDownTextView groupTime;
    /**
     * Action buttons are held as an array rather than separate fields, so binding code can address
     * them by position.
     */
    public TextView[] buttons;

    /**
     * Lookups happen only here. A field stays null if its id is absent from the inflated layout. A
     * view whose real class differs from the field's type throws ClassCastException while the
     * holder is being built, not later during binding.
     */
    public MyOrderViewHolder(View itemView) {
        super(itemView);
        rootView = (View) itemView.findViewById(R.id.order_list_root_view);
        goodsBuyRootView = (FrameLayout) itemView.findViewById(R.id.goods_buy_view);
        // These assignments have no explicit cast and rely on findViewById being generic, so the
        // target type comes from the field; the runtime type check is the same as on the cast
        // lines.
        groupView = itemView.findViewById(R.id.group_view);
        groupIcon = itemView.findViewById(R.id.group_icon);
        groupTime = itemView.findViewById(R.id.group_time);
        mTitleContainer = itemView.findViewById(R.id.order_list_item_shop_layout);
        mTvOrderShop = (TextView) itemView.findViewById(R.id.order_list_item_order_shop_tv);
        orderListShopJoinIcon = (ImageView) itemView.findViewById(R.id.order_list_shop_join_icon);
        mTvShopIcon = (SimpleDraweeView) itemView.findViewById(R.id.order_list_shop_icon);
        mTvOrderStatus = (TextView) itemView.findViewById(R.id.order_list_item_order_status_tv);
        mVDeleteDividerLine = itemView.findViewById(R.id.order_list_item_delete_divider_line);
        mRlDeleteOrder = (ImageView) itemView.findViewById(R.id.order_list_item_delete_order_rl);

        payRemainTimeTv = (TextView) itemView.findViewById(R.id.order_list_item_order_pay_remain_time);

        mRlOrderLogistics = (RelativeLayout) itemView.findViewById(R.id.order_list_item_order_logistics_rl);
        mTvOrderId = (TextView) itemView.findViewById(R.id.logistics_order_id);
        mTvCheckCode = (TextView) itemView.findViewById(R.id.logistics_order_delivery_id);
        mLogisticIcon = (ImageView) itemView.findViewById(R.id.order_logistic_icon);
        mTvOrderLogisticsInfo = (TextView) itemView.findViewById(R.id.order_list_item_order_logistics_info_tv);
        mTvOrderLogisticsTime = (TextView) itemView.findViewById(R.id.order_list_item_order_logistics_time_tv);
        mIvOrderLogisticsPersone = (ImageView) itemView.findViewById(R.id.order_list_item_order_logistics_person_iv);

        mRlProduct = (RelativeLayout) itemView.findViewById(R.id.order_list_item_order_product_rl);
        mProductHorizontalListView = (RecyclerView) itemView.findViewById(R.id.product_horizontal_listview);
        mIvProductImage = (ImageView) itemView.findViewById(R.id.order_list_item_product_image);
        mIvProductMark = (ImageView) itemView.findViewById(R.id.order_list_item_mark);
        mTvProduceName = (TextView) itemView.findViewById(R.id.order_list_item_product_name);
        mTvProduceName2 = (TextView) itemView.findViewById(R.id.order_list_item_product_name2);
        mTvProduceName3 = (TextView) itemView.findViewById(R.id.order_list_item_product_name3);
        mExpandProList = itemView.findViewById(R.id.list_expand_product_imgs);
        mOrderListPriceContainer = (LinearLayout) itemView.findViewById(R.id.order_list_price_list);
        mPayContainer = itemView.findViewById(R.id.order_list_item_order_paymentInfo_rl1);
        productTotalCount = (TextView) itemView.findViewById(R.id.order_list_item_order_total_num);
        productTotalCountMore = (TextView) itemView.findViewById(R.id.order_list_item_order_total_num_more);
        mTvOrderPayment = (TextView) itemView.findViewById(R.id.order_list_item_order_payment_tv);
        mPriceTv = (TextView) itemView.findViewById(R.id.order_list_item_order_price_tv);
        rlSingleProPrice = (RelativeLayout) itemView.findViewById(R.id.order_single_pro_price);
        mSingleProPrice = (TextView) itemView.findViewById(R.id.order_single_product_price);
        mSingleProBuyCount = (TextView) itemView.findViewById(R.id.order_single_product_buycount);
        mButtonsContainer = itemView.findViewById(R.id.order_list_item_order_buttons);

        // The array has exactly four slots, matching the ids button_0 to button_3. Any code
        // indexing buttons must stay below buttons.length, and showing a fifth action needs both a
        // new layout id and a larger array.
        buttons = new TextView[4];
        buttons[0] = (TextView) itemView.findViewById(R.id.order_list_item_button_0);
        buttons[1] = (TextView) itemView.findViewById(R.id.order_list_item_button_1);
        buttons[2] = (TextView) itemView.findViewById(R.id.order_list_item_button_2);
        buttons[3] = (TextView) itemView.findViewById(R.id.order_list_item_button_3);
        mCostomerButton = (TextView) itemView.findViewById(R.id.order_list_item_customer_service);
        mIvFinishSinget = (ImageView) itemView.findViewById(R.id.order_list_item_finish_singet_iv);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.list_order_item_wrap_layout);
        footerLayout = (RelativeLayout) itemView.findViewById(R.id.lib_order_list_footer_view);
        topView = itemView.findViewById(R.id.top_view);
        cancleTimeLayout = (LinearLayout) itemView.findViewById(R.id.lib_order_list_cancle_time_layout);
        cancleTimeTv = (TextView) itemView.findViewById(R.id.lib_order_list_cancle_time_tv);
        mOrderId = (TextView) itemView.findViewById(R.id.order_num);
        mOrderIdTimeView = (TextView) itemView.findViewById(R.id.order_time_tv);
        mOrderHuiPiView = (ImageView) itemView.findViewById(R.id.order_list_item_huipi_icon);
        btnCopyOrderId = (SimpleDraweeView)itemView.findViewById(R.id.order_copy_orderId);
    }

    /**
     * Shop header views: name, join icon, shop icon, order status, the delete control with its
     * divider, and the remaining pay time text. They are public so binding code assigns content
     * without accessors.
     */
    public View mTitleContainer;
    public TextView mTvOrderShop;
    public ImageView orderListShopJoinIcon;
    public SimpleDraweeView mTvShopIcon;
    public TextView mTvOrderStatus;
    public ImageView mRlDeleteOrder;
    public View mVDeleteDividerLine;
    public TextView payRemainTimeTv;

    /**
     * Logistics views: order id, check code, icon, latest info text, its time and a person image.
     */
    public RelativeLayout mRlOrderLogistics;
    public TextView mTvOrderId;
    public TextView mTvCheckCode;
    public ImageView mLogisticIcon;
    public TextView mTvOrderLogisticsInfo;
    public TextView mTvOrderLogisticsTime;
    public ImageView mIvOrderLogisticsPersone;

    /**
     * Product and price views. mProductHorizontalListView is a nested RecyclerView, which shows
     * nothing until it is given its own adapter and layout manager. The single-product image, mark
     * and three name lines are separate views.
     */
    public RelativeLayout mRlProduct;
    public RecyclerView mProductHorizontalListView;
    public ImageView mIvProductImage;
    public ImageView mIvProductMark;
    public TextView mTvProduceName;
    public TextView mTvProduceName2;
    public TextView mTvProduceName3;
    public TextView mExpandProList;
    public LinearLayout mOrderListPriceContainer;
    public View mPayContainer;
    public TextView productTotalCount;
    public TextView productTotalCountMore;
    public TextView mTvOrderPayment;
    public TextView mPriceTv;
    public RelativeLayout rlSingleProPrice;
    public TextView mSingleProPrice;
    public TextView mSingleProBuyCount;
    public View mButtonsContainer;

    /**
     * This is the only view field declared private, so code outside this class cannot reach it,
     * even though the constructor fills it like the others.
     */
    private ImageView mOrderHuiPiView;

    public ImageView mIvFinishSinget;
    public LinearLayout itemLayout;
    public RelativeLayout footerLayout;
    public View topView;
    public LinearLayout cancleTimeLayout;
    public TextView cancleTimeTv;
    public TextView mOrderId;
    public TextView mOrderIdTimeView;
    public TextView mCostomerButton;
    /**
     * dividerLine is not looked up in the constructor, so it stays null unless other code assigns
     * it; callers must check before use.
     */
    public View dividerLine;
    public SimpleDraweeView btnCopyOrderId;
}
