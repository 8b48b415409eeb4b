/*
 * Drives a RecyclerView list of orders. Each type-1 item that is an Order is bound by setProduct,
 * which shows either a footer-only layout or the full order card. For a full card, each region
 * goes to a view-model built once in the constructor and shared by every row: payment, status,
 * buttons, pictures, shop header and group purchase. Types 5001 and 5002 get no binding, and type
 * 100 is bound as a footer holder. Order operations such as update, remove and detail navigation
 * are forwarded to those same view-models. releaseTimeCounter and onViewRecycled cancel countdown
 * timers tied to rows.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.OrderCenterHelper;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.base.IOrderBaseUI;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.utils.DateTimeUtils;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.OrderTimeUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.GroupPurchaseViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.LogisticsInfoViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.OptButtonsViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.OrderPicturesViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.OrderStatusViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.ShopInfoViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.UpPaymentViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.weltetia.common.baseRecycleAdapter.BaseMultiItemQuickAdapter;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.jdsdk.dark.ApolloDark;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单相关公共方法的抽象
 */
public abstract class OrderListBaseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RecyclerView.ViewHolder> implements IOrderOpt {

    protected CompactBaseActivity mActivity;
    private Fragment mFragment;
    /**
     * Order id recorded by goToPay (or any setRefreshOrderId caller) and handed back unchanged by
     * getRefreshOrderId.
     */
    protected String mRefreshOrderId;
    protected String mMtaTitle;
    /**
     * Passed to OptButtonsViewModel at construction; since the string is passed by value,
     * reassigning this public field later does not change the view-model's copy.
     */
    public String mCurState;
    protected OrderStatusViewModel mOrderStatusViewModel;
    protected ShopInfoViewModel mShopInfoViewModel;
    protected OrderPicturesViewModel mOrderPicturesViewModel;
    protected UpPaymentViewModel mUpPaymentViewModel;
    protected LogisticsInfoViewModel mLogisticsInfoViewModel;
    protected OptButtonsViewModel mOptButtonsViewModel;
    protected GroupPurchaseViewModel mGroupPurchaseViewModel;
    private boolean isShow = false;
    private IOrderBaseUI iOrderBaseUI;
    /**
     * Every view-model is created against the same activity, and the shop, picture, logistics and
     * button view-models also receive this adapter so they can call back into it.
     */
    public OrderListBaseAdapter(CompactBaseActivity activity, List<MultiItemEntity> data, String mma, String fromPage, String mSource,String state,Fragment fragment) {
        super(data);
        mActivity = activity;
        this.mFragment = fragment;
        mMtaTitle = mma;
        mCurState = state;

        mUpPaymentViewModel =new UpPaymentViewModel(mActivity);
        mOrderStatusViewModel = new OrderStatusViewModel(mActivity);
        mShopInfoViewModel = new ShopInfoViewModel(mActivity, this);
        mOrderPicturesViewModel = new OrderPicturesViewModel(mActivity, this);
        mLogisticsInfoViewModel = new LogisticsInfoViewModel(mActivity, this, mSource);
        // Only a non-empty fromPage other than "searchOrder" sets the logistics view-model's page
        // to "OrderList"; a null, empty or "searchOrder" value leaves it unset.
        if (!TextUtils.isEmpty(fromPage) && !TextUtils.equals(fromPage, "searchOrder")) {
            mLogisticsInfoViewModel.setFromPage("OrderList");
        }
        mOptButtonsViewModel = new OptButtonsViewModel(mActivity, this,fromPage, mCurState);
        mGroupPurchaseViewModel = new GroupPurchaseViewModel();

        // Type 1 is the only layout registered here, and it is the only type convert binds.
        addItemType(1, R.layout.my_order_list_item_new_layout);
    }


    /**
     * Shorter form with no list state and no fragment: the state becomes the empty string and the
     * fragment null.
     */
    public OrderListBaseAdapter(CompactBaseActivity activity, List<MultiItemEntity> data, String mma, String fromPage,String mSource) {
        this(activity, data, mma, fromPage,mSource,"",null);
    }

    /**
     * Makes the base adapter create MyOrderViewHolder instances, which convert and onViewRecycled
     * cast to.
     */
    @Override
    protected MyOrderViewHolder createBaseViewHolder(View view) {
        return new MyOrderViewHolder(view);
    }


    @Override
    public int getItemCount() {
        int count =super.getItemCount();
        return count;
    }
    @Override
    public int getItemViewType(int position) {
        if (OKLog.D) {
            OKLog.d(TAG, "getItemViewType --> position : " + position);
        }
        if(getEmptyViewCount() == 1) {
            return super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (OKLog.D) {
            OKLog.d(TAG, "onCreateViewHolder --> viewType : " + viewType);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Routes by view type before handing off to the base class. Types 5001 and 5002 keep their
     * inflated content. A type-100 holder must be an OrderListFooterViewHolder or the cast throws.
     * Every other type goes to the base binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(OKLog.D) {
            OKLog.d(TAG, "onBindViewHolder type: " + type + " pos:" + position);
        }

        if(type==5001 || type==5002){
            // 这两种类型不绑定数据
        }else if (type == 100) {
            ((OrderListFooterViewHolder) holder).showData(mActivity);
        }else{
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * A holder that is not a MyOrderViewHolder reaches setProduct as null, and setProduct then
     * returns at once. Any exception thrown while binding is caught here and not rethrown.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder helper, final MultiItemEntity data) {
        if (data != null) {
            try {
                MyOrderViewHolder holder = null;
                if (helper instanceof MyOrderViewHolder) {
                    holder = (MyOrderViewHolder) helper;
                }
                switch (data.getItemType()) {
                    case 1:
                        if (data instanceof Order) {
                            // getAdapterPosition gives -1 when the holder has no position.
                            // setProduct treats that like any row other than 0.
                            setProduct(holder, ((Order) data), helper.getAdapterPosition());
                        }
                        break;
                }


            } catch (Exception e) {

            }

        }
    }

    /**
     * 去支付
     *
     * @param order
     */
    @Override
    public void goToPay(Order order) {
        // After payment is started, the order id is stored as the refresh target so
        // getRefreshOrderId returns it afterwards.
        OrderCenterHelper.goToPay(mActivity, order.getOrderId(), goToPayMta(order));
        setRefreshOrderId(order.getOrderId());
    }

    /**
     * 设置商品内容
     *
     * @param holder
     * @param order
     */
    public void setProduct(final MyOrderViewHolder holder, final Order order, final int position) {
        // Fills one row. A footer order hides the card, while a normal order shows it and
        // delegates each region to the shared view-models. The frequent-purchase strip is handled
        // last in both cases. A null holder or order leaves the row untouched.
        if (holder == null || order == null) {
            return;
        }

        if (OKLog.D) {
            OKLog.i("TEST", "setProduct --> position : " + position);
            OKLog.d("TEST", "setProduct --> getOrderId : " + order.getOrderId());
            OKLog.d("TEST", "setProduct --> getOrderPrice : " + order.getOrderPrice());
        }

        // Holders are reused, so the root click listener must be cleared here; otherwise a holder
        // that last showed an order would still open that order's detail.
        if (order.isShowFooter) {
            holder.rootView.setOnClickListener(null);
            holder.topView.setVisibility(View.GONE);
            holder.mIvFinishSinget.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            // Visibility is reset in both directions because a reused holder may have last shown a
            // footer.
            holder.topView.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.footerLayout.setVisibility(View.GONE);
            // One listener serves both the root and the product area, capturing this bind's order
            // and position; the next bind replaces it.
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToOrderDetail(order, position);
                }
            };
            holder.rootView.setOnClickListener(listener);
            holder.mRlProduct.setOnClickListener(listener);
            // Orders without an id skip this block, so the delete and status views keep whatever
            // visibility they had before.
            if (!TextUtils.isEmpty(order.getOrderId())) {
                // For status ids 5 and 6, the delete entry follows isShowDelButton, the status
                // text is shown and the cancel countdown is hidden; any other status hides the
                // delete entry.
                if (order.getOrderStatusId() == 5 || order.getOrderStatusId() == 6) {
                    if (order.isShowDelButton()) {
                        holder.mRlDeleteOrder.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRlDeleteOrder.setVisibility(View.GONE);
                    }
                    holder.cancleTimeLayout.setVisibility(View.GONE);
                    holder.mTvOrderStatus.setVisibility(View.VISIBLE);
                    holder.mVDeleteDividerLine.setVisibility(View.GONE);
                    holder.mRlDeleteOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDeleteClick(order);
                        }
                    });
                } else {
                    holder.mRlDeleteOrder.setVisibility(View.GONE);
                    // A positive getOrderConfigSubtime hides the status text, while zero or a
                    // negative value shows it.
                    if (order.getOrderConfigSubtime() > 0) {
                        holder.mTvOrderStatus.setVisibility(View.GONE);
                    } else {
                        holder.mTvOrderStatus.setVisibility(View.VISIBLE);
                    }
                }
            }

            /**
             * 处理货到付款
             */
            mUpPaymentViewModel.setUpPayment(holder,order);

            /**
             * 处理订单状态
             */
            mOrderStatusViewModel.setOrderStatus(holder,order);

            /**
             * 处理操作按钮
             */
            mOptButtonsViewModel.setOptButtons(holder, order, position);

            /**
             *  处理商品图片列表
             */
            mOrderPicturesViewModel.setOrderPictures(holder, order, mLogisticsInfoViewModel);

            // ----------------------------处理头部视图--------------------------------
            mShopInfoViewModel.setShopInfo(holder,order,position);
            // 订单号
            CharSequence orderId = !TextUtils.isEmpty(order.getOrderId()) ? order.getOrderId() : "";
            // A null or empty id is shown as an empty string, which clears text left by a previous
            // bind.
            holder.mOrderId.setText(orderId);
            // Without a submit time, mOrderIdTimeView keeps whatever text it had before.
            if (!TextUtils.isEmpty(order.getOrderSubtime())) {
                // The submit-time string is parsed into a timestamp and then formatted again by
                // DateTimeUtils for display.
                final long timeStamp = DateTimeUtils.getTimeStamp(order.getOrderSubtime());
                holder.mOrderIdTimeView.setText(DateTimeUtils.getFormatTimeStr1(timeStamp));
            }
            holder.btnCopyOrderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event value joins status id and order id with an underscore, e.g. status
                    // 5 and id "123" give "5_123".
                    OrderCenterMtaManager.mtaClick(mActivity, "OrderList_CopyOrderNumber",
                            order.getOrderStatusId() + "_" + order.getOrderId(), "OrderCenter_List");
                    OrderHelper.copyToClipboard(mActivity, order.getOrderId(), mActivity.getString(R.string.order_detail_copy_order_id));
                }
            });

            // 处理拼团
            mGroupPurchaseViewModel.setGroupPurchase(holder,order);

            //处理暗黑模式
            boolean currentDarkMode = ApolloDark.getInstance().isDarkMode();
            // Runs after all view-models have bound this row, so the colors and button backgrounds
            // it sets override anything those calls set on the same views.
            initDarkModeColor(currentDarkMode,holder);
        }

        // Only the row at position 0 carries the frequent-purchase view, footer rows included. Old
        // children are removed before adding, so rebinding does not stack copies. Every other
        // position, including -1, hides the container.
        if(position == 0){
            holder.goodsBuyRootView.setVisibility(View.VISIBLE);
            holder.goodsBuyRootView.removeAllViews();
            View view =  OpenOrderApiHelper.getOrderInfo().getFrequentPurchaseView(mActivity, "0", "1");
            holder.goodsBuyRootView.addView(view);
        }else{
            holder.goodsBuyRootView.setVisibility(View.GONE);
        }
    }


    /**
     * In dark mode each color resource is first mapped through ApolloDark.getColor, while light
     * mode uses the resources as they are. Both branches set the same six views, so a reused
     * holder does not keep the other mode's colors.
     */
    private void initDarkModeColor(boolean currentDarkMode,MyOrderViewHolder holder){
        if(currentDarkMode){
            // 暗黑模式
            holder.mTvOrderShop.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext,R.color.order_1A1A1A)));
            holder.mTvProduceName.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext,R.color.order_262626)));
            holder.mPriceTv.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext,R.color.order_1A1A1A)));
            holder.rootView.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext,R.color.order_FFFFFF)));
            holder.itemLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_list_item_bg_shape_dark));
            holder.topView.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_F5F5F5)));
        }else{
            // 非暗黑模式
            holder.mTvOrderShop.setTextColor(ContextCompat.getColor(mContext,R.color.order_1A1A1A));
            holder.mTvProduceName.setTextColor(ContextCompat.getColor(mContext,R.color.order_262626));
            holder.mPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.order_1A1A1A));
            holder.rootView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.order_F5F5F5));
            holder.itemLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_list_item_bg_shape));
            holder.topView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_F5F5F5));
        }

        handleBottomBtnDarkMode(currentDarkMode,holder);
    }

    private void handleBottomBtnDarkMode(boolean currentDarkMode,MyOrderViewHolder holder) {
        // Only a tag that is Boolean true counts as highlighted; any other tag, including null, is
        // treated as a normal button.
        if(holder.buttons.length>0){
            for (int i=0;i<holder.buttons.length;i++){
                // 高亮按钮(tag 为 true)始终使用主题色背景
                TextView textView = holder.buttons[i];
                if(textView != null){
                    Object object = textView.getTag();
                    boolean isHightLight = false;
                    if(object instanceof Boolean){
                        isHightLight = (boolean)object;
                    }
                    if(currentDarkMode){
                        // Highlighted buttons only get their background replaced, so their text
                        // color stays as set elsewhere; normal buttons get both background and
                        // text color for the current mode.
                        if(isHightLight){
                            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_theme_color_btn_shape));
                        }else{
                            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_normal_btn_shape_dark));
                            textView.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext,R.color.order_1A1A1A)));
                        }
                    }else{
                        if(isHightLight){
                            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_theme_color_btn_shape));
                        }else{
                            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_normal_btn_shape));
                            textView.setTextColor(ContextCompat.getColor(mContext,R.color.order_1A1A1A));
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the listener to OptButtonsViewModel. The constructor always sets that field, so the
     * null check here and in the methods below only matters if a subclass clears it.
     */
    public void setListener(AdapterListener listener){
        if(mOptButtonsViewModel!=null){
           mOptButtonsViewModel.setAdapterListener(listener);
        }
    }

    /**
     * Returns the button view-model's flag, or false when there is no view-model.
     */
    public boolean needUpdateAllList(){
        if(mOptButtonsViewModel!=null){
            return mOptButtonsViewModel.isNeedUpdateAllList();
        }
        return false;
    }
    public void setFunctionId(String functionId){
        if(mOptButtonsViewModel!=null){
            mOptButtonsViewModel.setFunctionId(functionId);
        }
    }
    /**
     * 设置即将要更新的订单号
     *
     * @param refreshOrderId
     */
    @Override
    public void setRefreshOrderId(String refreshOrderId) {
        mRefreshOrderId = refreshOrderId;
    }

    /**
     * 获取当前即将要更新的订单号
     *
     * @return
     */
    public String getRefreshOrderId() {
        return mRefreshOrderId;
    }

    /**
     * 跳订单详情
     */
    public void goToOrderDetail(Order order, int position) {
        // Row clicks bound in setProduct also come through here, so detail navigation is always
        // done by the logistics view-model.
        if(mLogisticsInfoViewModel!=null){
            mLogisticsInfoViewModel.goToOrderDetail(order,position);
        }
    }


    /**
     * 更新当前列表中的一个订单
     *
     * @param orderId 订单号
     */
    @Override
    public void updateOneItem(String orderId) {
        // The update is done by OptButtonsViewModel, which this adapter passed to itself at
        // construction.
        if(mOptButtonsViewModel!=null){
           mOptButtonsViewModel.updateOneItem(orderId);
        }
    }

    /**
     * 这里删除的是当前列表中的移除
     *
     * @param orderId 订单号
     */
    @Override
    public void removeOneItem(String orderId) {
        // Removal of the item from the list is carried out by OptButtonsViewModel.
        if(mOptButtonsViewModel!=null){
           mOptButtonsViewModel.removeOneItem(orderId);
        }

    }

    @Override
    public void removeOneItem(String orderId, boolean isAddFooter) {
        if(mOptButtonsViewModel!=null){
            // The isAddFooter flag is passed through unchanged; what it does is decided by
            // OptButtonsViewModel.
            mOptButtonsViewModel.removeOneItem(orderId, isAddFooter);
        }
    }

    /**
     * Stops group-purchase timers first, then cancels every CountDownTimer in OrderTimeUtil's
     * shared map. A null map and null timers are skipped. The entries stay in the map after
     * cancelling.
     */
    public void releaseTimeCounter() {
        if (mGroupPurchaseViewModel != null) {
            mGroupPurchaseViewModel.releaseTimeCounter();
        }

        HashMap<String, CountDownTimer> countDowns = OrderTimeUtil.getCountDowns();
        if (countDowns != null) {
            for (Map.Entry<String, CountDownTimer> entry : countDowns.entrySet()) {
                CountDownTimer countDownTimer = entry.getValue();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    public void setDialogDestroy(){
        if(mOptButtonsViewModel!=null){
            mOptButtonsViewModel.setDialogDestroy();
        }
    }

    /**
     * When a row is recycled, the tag on cancleTimeTv is used as the key to stop that row's
     * countdown in OrderPicturesViewModel. A holder without cancleTimeTv, or without a tag on it,
     * is skipped. The cast expects every recycled holder to be a MyOrderViewHolder.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (mOrderPicturesViewModel != null) {
            MyOrderViewHolder orderHolder = (MyOrderViewHolder) holder;
            if (orderHolder != null) {
                if(orderHolder.cancleTimeTv==null){
                    return;
                }
                Object tag = orderHolder.cancleTimeTv.getTag();
                if (tag != null) {
                    // String.valueOf turns any tag type into the string key, so the tag does not
                    // have to be a String itself.
                    mOrderPicturesViewModel.cancelTime(String.valueOf(tag));
                }

            }
        }
    }
}
