/*
 * Specializes the purchase order adapter for a personal order list. The constructor derives
 * sourceType and pageId from functionId through PersonalOrderUtil. Those values tag the analytics
 * events sent from click, pay and confirm-receipt callbacks. onBindViewHolder tracks the deepest
 * row bound so far and the Order at that row. onActivityStopMta reports that depth as a
 * scroll-depth exposure.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.widget.Toast;

import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.OrderCenterHelper;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;

import java.util.List;

public class PurchaseOrderListOfMineAdapter extends PurchaseOrderListBaseAdapter {
    /**
     * Order entity found at the deepest bound row; onActivityStopMta reports nothing while it is
     * null.
     */
    private Order mLastShowOrder;
    /**
     * One-based index of the deepest adapter position bound so far. It starts at 1 and only grows.
     */
    private int mLastShowPosition = 1;
    private int sourceType;
    private String functionId;
    private String pageId;

    private boolean requestLock = false;
    private boolean isFirstShowUrgeOrder = true;
    private boolean isFirstShowConfirmBtn = true;
    private boolean isFirstShowCommentBtn = true;
    private boolean isFirstShowGoToPayBtn = true;
    private boolean isFirstSHowInviteFriend = true;
    private boolean isFirstShowLogistics = true;

    /**
     * sourceType is computed before pageId because the page id is looked up from it.
     */
    public PurchaseOrderListOfMineAdapter(CompactBaseActivity activity, List<MultiItemEntity> data,
                                          String mtaTitle, String functionId, String logisticsId) {
        super(activity, data, mtaTitle, functionId, logisticsId);
        sourceType = PersonalOrderUtil.fromWhichPage(functionId);
        this.functionId = functionId;
        pageId = String.valueOf(PersonalOrderUtil.getPageId(sourceType));
    }

    /**
     * 删除订单
     *
     * @param order
     */
    @Override
    public void onDeleteClick(final Order order) {
        deleteListOrder(order, new Runnable() {
            @Override
            public void run() {
                // Runnable run after deletion: it removes the order locally and tells the listener
                // when the list becomes empty. It then marks the whole list for update, redraws,
                // and asks the buttons view model to add an item. Removal errors are printed only
                // in debug builds.
                if (getData() != null) {
                    try {
                        // 删除后的订单直接隐藏不显示
                        getData().remove(order);
                        if (getData().size() == 0 && null != mOptButtonsViewModel.getAdapterListener()) {
                            mOptButtonsViewModel.getAdapterListener().onShowEmpty();
                        }
                    } catch (Exception e) {
                        if (OKLog.D) {
                            e.printStackTrace();
                        }
                    }
                }
                mOptButtonsViewModel.setNeedUpdateAllList(true);
                notifyDataSetChanged();
                mOptButtonsViewModel.addOneItem();
            }
        });
    }

    /**
     * 跳转订单详情埋点
     *
     * @param order
     */
    @Override
    public void jumpOrderDetailMta(Order order, int position) {
        // The event value joins the deepest shown position and the clicked position. For example,
        // 12 and 4 give "12_4". The final argument is mMtaTitle, returned by createMtaTestId.
        PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_OrderDetail",
                mLastShowPosition + "_" + position, createMtaTestId(order));
    }

    /**
     * 查看物流头部
     */
    @Override
    public void onLogisticsHeadMta() {
        PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_Courier", "", mMtaTitle);
    }

    /**
     * 去支付
     *
     * @param order
     */
    @Override
    public MtaPackage goToPayMta(Order order) {
        // Returns a fixed package; the order argument does not affect it.
        return new MtaPackage.Builder()
                .eventId("OrderList_Pay")
                .pageId("OrderCenter_List")
                .pageParam("订单列表_SendPay").build();
    }

    @Override
    public void gotoBuyAgain(List<WareInfo> orderWares) {
        Toast.makeText(mActivity, "待跳转购物车模块功能实现", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doConfirmTakeGoods(String orderId, int position) {
        // The package carries the page id derived from sourceType, and the helper is told the call
        // comes from "orderList".
        MtaPackage mp = new MtaPackage("OrderList_ReceivedStatus", "0", "", PersonalOrderUtil.getPageId(sourceType));
        OrderCenterHelper.doConfirmTakeGoods(mActivity, orderId, position, mp, "orderList");
    }

    //========================================催货=====================================

    public void setIsFirstShowUrgeOrder(boolean isFirstShowUrgeOrder) {
        this.isFirstShowUrgeOrder = isFirstShowUrgeOrder;
    }

    public boolean isFirstShowUrgeOrder() {
        return isFirstShowUrgeOrder;
    }

    /**
     * 点击
     *
     * @param order
     * @param item
     */
    @Override
    public void buttonClickMta(Order order, OrderButtonEntity item) {
    }

    /**
     * 曝光
     *
     * @param order
     * @param item
     */
    @Override
    public void buttonExposureMta(Order order, OrderButtonEntity item) {
    }

    /**
     * Ignores order and always returns the tracking title.
     */
    private String createMtaTestId(Order order) {
        return mMtaTitle;
    }

    @Override
    public void onShopClick(Order order, int postion) {

    }

    @Override
    public void onPurchaseShopClick(PurchaseOrderListData order, int postion) {

    }

    @Override
    public void onPurchaseDeleteClick(PurchaseOrderListData order) {
    }

    private void deleteListOrder(final Order order, final Runnable runnable) {
    }

    @Override
    public void onLogisticsInfoClickMta() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int lastShowPosition = position + 1;
        if (lastShowPosition >= mLastShowPosition) {
            mLastShowPosition = lastShowPosition;
            // Subtracts the header rows to get the data index, which is bounds-checked before
            // mData is read.
            int dataPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (mData != null && dataPosition >= 0 && dataPosition < mData.size()) {
                MultiItemEntity entity = mData.get(dataPosition);
                if (entity instanceof Order) {//主要为了exposeMta
                    mLastShowOrder = (Order) entity;
                }
            }
        }
    }

    /**
     * Sends the deepest position as the scroll-depth exposure value. It is skipped until an Order
     * has been recorded, and exceptions are only logged.
     */
    public void onActivityStopMta() {
        try {
            if (mActivity == null || mLastShowOrder == null) {
                return;
            }
            // 滑到最底部曝光
            PersonalOrderUtil.expoMta(mActivity, sourceType, "OrderList_ScrollDepthAuto", String.valueOf(mLastShowPosition));
        } catch (Exception e) {
            if (OKLog.E) {
                OKLog.e(TAG, e.getMessage());
            }
        }
    }

    private void buyAgainMta(Order order) {
    }
}
