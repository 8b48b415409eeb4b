/*
 * Binds a RecyclerView list of purchase orders in which each data row of item type 1 holding a
 * PurchaseOrderListData becomes either an order card or a footer. Seven section view models are
 * built once in the constructor and reused for every row: setProduct hands the card's payment
 * header, status, buttons, pictures and shop name to five of them. Order actions from IOrderOpt,
 * such as updating or removing an item, are forwarded to the buttons view model, and goToPay
 * stores the order id in mRefreshOrderId. Countdown timers are stopped per row in onViewRecycled
 * and all at once in releaseTimeCounter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.base.IOrderBaseUI;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.utils.OrderTimeUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.GroupPurchaseViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.LogisticsInfoViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.PurchaseOptButtonsViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.PurchaseOrderPicturesViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.PurchaseOrderStatusViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.PurchaseShopInfoViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel.PurchaseUpPaymentViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.weltetia.common.baseRecycleAdapter.BaseMultiItemQuickAdapter;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.jdsdk.dark.ApolloDark;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后订单列表Adapter基类
 */
public abstract class PurchaseOrderListBaseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RecyclerView.ViewHolder> implements IOrderOpt {
    private IOrderBaseUI iOrderBaseUI;
    /**
     * Context handed to every view model and used to start the detail screen from a card click.
     */
    protected CompactBaseActivity mActivity;
    /**
     * 埋点标题
     */
    protected String mMtaTitle;
    /**
     * Order id recorded by goToPay or setRefreshOrderId and read back through getRefreshOrderId.
     */
    protected String mRefreshOrderId;
    /**
     * A single view model instance per section, shared by all rows, so each bind overwrites the
     * row's views through the same object.
     */
    protected PurchaseUpPaymentViewModel mUpPaymentViewModel;
    protected PurchaseOrderStatusViewModel mOrderStatusViewModel;
    protected PurchaseShopInfoViewModel mShopInfoViewModel;
    protected PurchaseOrderPicturesViewModel mOrderPicturesViewModel;
    protected LogisticsInfoViewModel mLogisticsInfoViewModel;
    protected PurchaseOptButtonsViewModel mOptButtonsViewModel;
    protected GroupPurchaseViewModel mGroupPurchaseViewModel;

    /**
     * functionId goes to the buttons view model and logisticsId to the logistics view model. The
     * shop, logistics and buttons models get this adapter as their callback. Only layout type 1 is
     * registered, so entities must report item type 1 to get the order layout.
     */
    public PurchaseOrderListBaseAdapter(CompactBaseActivity activity, List<MultiItemEntity> data, String mtaTitle, String functionId, String logisticsId) {
        super(data);
        this.mActivity = activity;
        this.mMtaTitle = mtaTitle;
        mUpPaymentViewModel = new PurchaseUpPaymentViewModel(mActivity);
        mOrderStatusViewModel = new PurchaseOrderStatusViewModel(mActivity);
        mShopInfoViewModel = new PurchaseShopInfoViewModel(mActivity, this);
        mOrderPicturesViewModel = new PurchaseOrderPicturesViewModel(mActivity);
        mLogisticsInfoViewModel = new LogisticsInfoViewModel(mActivity, this, logisticsId);
        mOptButtonsViewModel = new PurchaseOptButtonsViewModel(mActivity, this, functionId);
        mGroupPurchaseViewModel = new GroupPurchaseViewModel();
        //添加布局Type
        addItemType(1, R.layout.purchase_order_list_item_layout);
    }

    /**
     * Returns PurchaseOrderViewHolder so that convert and onViewRecycled can cast holders to it.
     */
    @Override
    protected PurchaseOrderViewHolder createBaseViewHolder(View view) {
        return new PurchaseOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Logs the position in debug builds and returns the base adapter's view type in every case.
     */
    @Override
    public int getItemViewType(int position) {
        if (OKLog.D) {
            OKLog.d(TAG, "getItemViewType --> position : " + position);
        }
        if (getEmptyViewCount() == 1) {
            return super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    /**
     * Logs the requested view type and lets the base adapter inflate the registered layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (OKLog.D) {
            OKLog.d(TAG, "onCreateViewHolder --> viewType : " + viewType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Types 5001 and 5002 are left unbound, and type 100 must arrive as an
     * OrderListFooterViewHolder or the cast throws. Every other type goes through the base
     * adapter, which calls convert.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (OKLog.D) {
            OKLog.d(TAG, "onBindViewHolder type: " + type + " pos:" + position);
        }
        if (type == 5001) {
            // 无需绑定
        } else if (type == 5002) {
            // 无需绑定
        } else if (type == 100) {
            ((OrderListFooterViewHolder) holder).showData(mActivity);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Only entities that report item type 1 and are PurchaseOrderListData reach setProduct. A
     * holder of another class yields null, so setProduct returns at once. Any exception while
     * binding is swallowed, which can leave the row partly bound.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, MultiItemEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            PurchaseOrderViewHolder orderHolder = null;
            if (holder instanceof PurchaseOrderViewHolder) {
                orderHolder = (PurchaseOrderViewHolder) holder;
            }
            if (entity.getItemType() == 1 && entity instanceof PurchaseOrderListData) {
                setProduct(orderHolder, (PurchaseOrderListData) entity, holder.getAdapterPosition());
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 实现订单专用IOrderOpt
     *
     * @param order
     */
    @Override
    public void goToPay(Order order) {
        // order must be non-null; its id becomes the refresh id read later through
        // getRefreshOrderId.
        setRefreshOrderId(order.getOrderId());
    }

    /**
     * Renders one of two modes chosen by isShowFooter. Because holders are recycled between footer
     * rows and card rows, each mode sets the visibility of the top, sign, item and footer views
     * explicitly. The footer gets a listener that does nothing, and the root listener is cleared
     * so a footer row opens nothing.
     */
    public void setProduct(PurchaseOrderViewHolder holder, final PurchaseOrderListData productTag, final int position) {
        if (null == holder || productTag == null) {
            return;
        }
        if (OKLog.D) {
            OKLog.i("TEST", "setProduct --> position : " + position);
        }
        if (productTag.isShowFooter) {
            holder.rootView.setOnClickListener(null);
            holder.topView.setVisibility(View.GONE);
            holder.mIvFinishSinget.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.VISIBLE);
            //如果点击了footer页，则直接返回
            holder.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        } else {
            // Card mode: restores the views a recycled footer row may have hidden.
            holder.topView.setVisibility(View.VISIBLE);
            holder.mIvFinishSinget.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.footerLayout.setVisibility(View.GONE);

            // One listener is shared by the root and the product area. It passes btoId as a string
            // under "purchaseOrderId" to the purchase order detail deep link.
            View.OnClickListener jumpDetailClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("purchaseOrderId", "" + productTag.btoId);
                    DeepLinkOrderCenterHelper.startPurchaseOrderDetail(mActivity, bundle);
                }
            };
            holder.rootView.setOnClickListener(jumpDetailClick);
            holder.mRlProduct.setOnClickListener(jumpDetailClick);

            //处理订单状态文字,无京东订单号时不处理
            if (!TextUtils.isEmpty(productTag.getJdOrderId())) {
                //状态5不显示，状态6显示
                if (productTag.jdOrderStatus == 5 || productTag.jdOrderStatus == 6) {
                    // Status 6 shows the status text and status 5 hides it.
                    if (productTag.jdOrderStatus == 6) {
                        holder.mTvOrderStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvOrderStatus.setVisibility(View.GONE);
                    }
                    // The divider is shown only when both the delete entry and the status text are
                    // visible. The delete entry's visibility is read as it stands here, before the
                    // view models below run for this bind.
                    if (holder.mRlDeleteOrder.getVisibility() == View.VISIBLE && holder.mTvOrderStatus.getVisibility() == View.VISIBLE) {
                        holder.mVDeleteDividerLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.mVDeleteDividerLine.setVisibility(View.GONE);
                    }
                    // The listener body is empty, so taps on the delete entry are consumed without
                    // effect.
                    holder.mRlDeleteOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    // For any other jdOrderStatus, the status text is hidden only for the pair
                    // orderState 1 with btoStatus 0. For example, orderState 1 with btoStatus 2
                    // shows the text.
                    if (productTag.orderState == 1 && productTag.btoStatus == 0) {
                        //待支付头顶不显示订单状态
                        holder.mTvOrderStatus.setVisibility(View.GONE);
                    } else {
                        holder.mTvOrderStatus.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 待支付 头部展示
            mUpPaymentViewModel.setUpPayment(holder, productTag);

            // 订单状态布局
            mOrderStatusViewModel.setOrderStatus(holder, productTag);

            // 按钮
            mOptButtonsViewModel.setOptButtons(holder, productTag);

            // 商品图片
            mOrderPicturesViewModel.setPurchaseOrderPictures(holder, productTag, mLogisticsInfoViewModel);

            // 店铺名称
            mShopInfoViewModel.setShopInfo(holder, productTag, position);
        }
    }

    /**
     * 初始化暗黑模式UI
     *
     * @param darkMode
     */
    private void initDarkModeColor(boolean darkMode, PurchaseOrderViewHolder viewHolder) {
        // In dark mode each color is passed through ApolloDark's mapping and the item background
        // uses the dark shape. Light mode applies the raw resource colors. The buttons are styled
        // last through handleBottomBtnDarkMode.
        if (darkMode) {
            viewHolder.mTvOrderShop.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_1A1A1A)));
            viewHolder.mTvProduceName.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_262626)));
            viewHolder.mPriceTv.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_1A1A1A)));
            viewHolder.rootView.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_FFFFFF)));
            viewHolder.itemLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_list_item_bg_shape_dark));
            viewHolder.topView.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_F5F5F5)));
        } else {
            viewHolder.mTvOrderShop.setTextColor(ContextCompat.getColor(mContext, R.color.order_1A1A1A));
            viewHolder.mTvProduceName.setTextColor(ContextCompat.getColor(mContext, R.color.order_262626));
            viewHolder.mPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_1A1A1A));
            viewHolder.rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_FFFFFF));
            viewHolder.itemLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_list_item_bg_shape));
            viewHolder.topView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_F5F5F5));
        }
        handleBottomBtnDarkMode(darkMode, viewHolder);
    }

    /**
     * 处理底部展示的按钮
     *
     * @param darkMode
     * @param viewHolder
     */
    private void handleBottomBtnDarkMode(boolean darkMode, PurchaseOrderViewHolder viewHolder) {
        // A button whose tag is Boolean true counts as primary; a null or non-Boolean tag counts
        // as non-primary. Primary buttons get the theme shape in both modes and keep their text
        // color. Others get the normal shape and 1A1A1A text, mapped through ApolloDark in dark
        // mode. Null slots are skipped.
        if (viewHolder.buttons.length > 0) {
            for (int i = 0; i < viewHolder.buttons.length; i++) {
                TextView button = viewHolder.buttons[i];
                if (null != button) {
                    Object obj = button.getTag();
                    boolean isPrimary = obj instanceof Boolean ? (boolean) obj : false;
                    if (darkMode) {
                        if (isPrimary) {
                            button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_theme_color_btn_shape));
                        } else {
                            button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_normal_btn_shape_dark));
                            button.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(mContext, R.color.order_1A1A1A)));
                        }
                    } else {
                        if (isPrimary) {
                            button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_theme_color_btn_shape));
                        } else {
                            button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.lib_order_normal_btn_shape));
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.order_1A1A1A));
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener is stored in the buttons view model, which later reports events such as an
     * emptied list through it.
     */
    public void setListener(AdapterListener listener) {
        if (null != this.mOptButtonsViewModel) {
            this.mOptButtonsViewModel.setAdapterListener(listener);
        }
    }

    /**
     * The flag lives in the buttons view model; this returns false if that model is absent.
     */
    public boolean needUpdateAllList() {
        if (null != this.mOptButtonsViewModel) {
            return this.mOptButtonsViewModel.isNeedUpdateAllList();
        }
        return false;
    }

    /**
     * Updates only the buttons view model; the logistics model keeps the id given at construction.
     */
    public void setFunctionId(String functionId) {
        if (null != this.mOptButtonsViewModel) {
            this.mOptButtonsViewModel.setFunctionId(functionId);
        }
    }

    @Override
    public void setRefreshOrderId(String refreshOrderId) {
        this.mRefreshOrderId = refreshOrderId;
    }

    /**
     * Null until goToPay or setRefreshOrderId has run.
     */
    public String getRefreshOrderId() {
        return mRefreshOrderId;
    }

    public void goToOrderDetail(PurchaseOrderListData order, int pageId) {
    }

    /**
     * Item updates and removals are carried out by the buttons view model, which holds the list
     * logic.
     */
    @Override
    public void updateOneItem(String orderId) {
        if (null != mOptButtonsViewModel) {
            mOptButtonsViewModel.updateOneItem(orderId);
        }
    }

    @Override
    public void removeOneItem(String orderId) {
        if (null != mOptButtonsViewModel) {
            mOptButtonsViewModel.removeOneItem(orderId);
        }
    }

    @Override
    public void removeOneItem(String orderId, boolean isNeedAddFooterView) {
        if (null != mOptButtonsViewModel) {
            mOptButtonsViewModel.removeOneItem(orderId, isNeedAddFooterView);
        }
    }

    /**
     * release timeCounter
     */
    public void releaseTimeCounter() {
        // Cancels the group purchase timers first, then every CountDownTimer in OrderTimeUtil's
        // shared map. Entries are cancelled but not removed from the map.
        if (null != mGroupPurchaseViewModel) {
            mGroupPurchaseViewModel.releaseTimeCounter();
        }
        HashMap<String, CountDownTimer> countDowns = OrderTimeUtil.getCountDowns();
        if (null != countDowns) {
            for (Map.Entry<String, CountDownTimer> entry : countDowns.entrySet()) {
                CountDownTimer countDownTimer = entry.getValue();
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    /**
     * 重置对话框状态
     */
    public void setDialogDestroy() {
        // Forwards to the buttons view model, which holds the dialog state.
        if (null != mOptButtonsViewModel) {
            mOptButtonsViewModel.setDialogDestroy();
        }
    }

    /**
     * Optional callback; cancelPurchaseOrder does nothing while it is unset.
     */
    private OnCancelPurchaseOrderListener cancelListener;

    public OnCancelPurchaseOrderListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(OnCancelPurchaseOrderListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The string argument is handed to the listener unchanged.
     */
    public void cancelPurchaseOrder(String position) {
        if (null != cancelListener) {
            cancelListener.onCancelPurchaseOrder(position);
        }
    }

    public interface OnCancelPurchaseOrderListener {
        /**
         * 取消质保单
         *
         * @param postion
         */
        void onCancelPurchaseOrder(String postion);
    }

    /**
     * Casts every recycled holder to PurchaseOrderViewHolder. The tag on cancleTimeTv is a key
     * that is passed as a string to cancelTime, so the row's countdown stops when its view is
     * reused. A null view or null tag skips this.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        PurchaseOrderViewHolder viewHolder = (PurchaseOrderViewHolder) holder;
        if (null != mOrderPicturesViewModel) {
            if (null == viewHolder.cancleTimeTv) {
                return;
            }
            Object tag = viewHolder.cancleTimeTv.getTag();
            if (null != tag) {
                mOrderPicturesViewModel.cancelTime(String.valueOf(tag));
            }
        }
    }
}
