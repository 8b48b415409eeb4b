/*
 * Backs the order search results list and sends analytics tagged with source 6 and the fixed page
 * "OrderCenter_SearchResult". Its delete, shop, detail, pay and confirm-receipt handlers follow
 * the same shape as the user's own order list, but they report search events, and buy-again adds
 * the wares to the cart. Two first-show flags limit the comment and logistics exposure events to
 * one report each.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.text.TextUtils;

import com.jd.lib.ordercenter.OrderCenterHelper;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.core.utils.StartActivityUtils;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;
import com.weltetia.sdk.platform.lib.utils.MtaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 订单列表：订单查询
 */
public class OrderListOfSearchAdapter extends OrderListBaseAdapter {
    /**
     * Each flag starts true and is set false after its first exposure report.
     */
    private boolean isFirstShowCommentBtn = true;
    private boolean isFirstShowLogistics = true;

    /**
     * The sourceType argument is not kept, and the base constructor called here takes neither a
     * functionId nor a fragment.
     */
    public OrderListOfSearchAdapter(int sourceType, CompactBaseActivity activity, List<MultiItemEntity> list,
                                    String mtaTitle,
                                    String title,
                                    String param) {
        super(activity, list, mtaTitle, title, param);

        // Gives the shared button view model the search buy-again source and the from value 3.
        mOptButtonsViewModel.setSourceEntity(new SourceEntityInfo("OrderListSearch_BuyAgain", ""));
        mOptButtonsViewModel.setFrom(3);
    }

    @Override
    public void onDeleteClick(final Order order) {
        //埋点 -删除
        PersonalOrderUtil.mta(mActivity, 6, "OrderListSearch_DeleteButton", String.valueOf(order.getOrderType()), mMtaTitle + "_" + order.getOrderStatusId()+"_");
        // Unlike the user's own list, the refresh flag and notifyDataSetChanged run here only when
        // getData() is non-null and removal did not throw; the empty-state callback comes after
        // the redraw.
        searchDelete(order, new Runnable() {
            @Override
            public void run() {
                if (getData() != null) {
                    try {
                        getData().remove(order);
                        mOptButtonsViewModel.setNeedUpdateAllList(true);
                        notifyDataSetChanged();
                        if (getData().size() == 0 && mOptButtonsViewModel.getAdapterListener() != null) {
                            mOptButtonsViewModel.getAdapterListener().onShowEmpty();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void  searchDelete(Order order, Runnable runnable) {
        // Both packages use orderType_statusId_orderId as the parameter, with the fixed search
        // page id and the title plus "_" as the page parameter.
        MtaPackage mtaPackageCancel = new MtaPackage.Builder()
                .eventId("OrderListSearch_CancelDelete")
                .eventParam(order.getOrderType() + "_" + order.getOrderStatusId() + "_" + order.getOrderId())
                .pageId("OrderCenter_SearchResult").pageParam(mMtaTitle + "_")
                .build();
        MtaPackage mtaPackageConfirm =  new MtaPackage.Builder()
                .eventId("OrderListSearch_ComfirmDelete").eventParam(order.getOrderType() + "_" + order.getOrderStatusId() + "_" + order.getOrderId())
                .pageId("OrderCenter_SearchResult").pageParam(mMtaTitle + "_")
                .build();
        OrderCenterHelper.deleteOrder(mActivity, order, runnable,mtaPackageCancel,mtaPackageConfirm);
    }

    /**
     * 跳转到店铺
     */
    @Override
    public void onShopClick(Order order, int position) {
        // A vender id of 0 or -1, or a disallowed shop link, falls back to the order detail
        // screen; otherwise the shop is opened directly with no URL check.
        if (!order.isCanGoToShop() || order.getVenderId() == 0 || order.getVenderId() == -1) {
            if (OKLog.D) {
                OKLog.e("TEST", "onShopClick --> position : " + position);
                OKLog.d("TEST", "onShopClick --> getOrderId : " + order.getOrderId());
                OKLog.d("TEST", "onShopClick --> getOrderPrice : " + order.getOrderPrice());
            }

            goToOrderDetail(order, position);
        } else {
            long venderId = order.getVenderId();
            MtaUtil.onClick(mActivity, "OrderListSearch_GotoShop", mActivity.getClass().getName(), Long.toString(venderId), mMtaTitle);
            StartActivityUtils.jumpToShopActivity(mActivity, String.valueOf(venderId), order.getShopId());
        }
    }

    @Override
    public void jumpOrderDetailMta(Order order, int position) {
        MtaUtil.onClick(mActivity, "OrderListSearch_OrderDetail", mActivity.getClass().getName(), "", mMtaTitle);
    }

    @Override
    public void onLogisticsInfoClickMta() {
        // Logistics info and courier clicks go through MtaUtil with the activity's base context
        // and class name.
        MtaUtil.onClick(mActivity.getThisActivity().getBaseContext(), "OrderListSearch_OrderFollow", mActivity.getThisActivity().getClass().getName(), "", mMtaTitle);
    }

    @Override
    public void onLogisticsHeadMta() {
        MtaUtil.onClick(mActivity.getThisActivity().getBaseContext(), "OrderListSearch_Courier", mActivity.getThisActivity().getClass().getName(), "", mMtaTitle);
    }

    @Override
    public MtaPackage goToPayMta(Order order) {
        // The package holds only the event id and the order type as text.
        MtaPackage mtaPackage = new MtaPackage("rderListSearch_GotoPay", order.getOrderType() + "");
        return mtaPackage;

    }

    /**
     * The wares are copied into a new ArrayList and converted with WareInfo.getProductList, then
     * added to the cart with the search buy-again source; the value 3 appears in both calls.
     */
    @Override
    public void gotoBuyAgain(List<WareInfo> list) {
        //再次购买
        com.jd.lib.ordercenter.core.helper.OrderHelper.addProductsToCart(mContext, WareInfo.getProductList(new ArrayList<WareInfo>(list), 3),
                new com.weltetia.common.entity.SourceEntity("OrderListSearch_BuyAgain", ""), 3);
    }

    @Override
    public void buttonExposureMta(Order order, OrderButtonEntity entity) {
        // The checks form an else-if chain, so each call sends at most one exposure event: label 6
        // sends the comment-share event once, and label 7 sends the virtual logistics event once,
        // and only when a URL is set and opType is "0".
        if (isFirstShowCommentBtn && 6 == entity.showLabelId) {
            MtaUtil.sendCommonData(mActivity.getThisActivity(), "OrderListSearch_CommentsShareExpo", entity.showLabel, "",
                    mActivity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
            isFirstShowCommentBtn = false;
        } else if (isFirstShowLogistics && 7 == entity.showLabelId && !TextUtils.isEmpty(entity.url) && String.valueOf(0).equals(entity.opType)) {
            PersonalOrderUtil.mta(mActivity.getThisActivity(), 6, "OrderListSearch_VirtualOrderLogisticsExpo",
                    order.getOrderStatusId() + "_" + order.getOrderType() + "_" + order.getSendPay());
            isFirstShowLogistics = false;
        }

    }

    @Override
    public void buttonClickMta(Order order, OrderButtonEntity entity) {
        // Separate ifs on label ids 2, 3, 6 and 7 send the buy-again, invitation, comment-share
        // and logistics click events.
        if (2 == entity.showLabelId) {
            buyAgainMta(order);
        }
        if (3 == entity.showLabelId) {
            MtaUtil.sendCommonData(mActivity.getThisActivity(), "OrderListSearch_Invitation", "", "",
                    mActivity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
        }
        if (6 == entity.showLabelId) {
            MtaUtil.sendCommonData(mActivity, "OrderListSearch_CommentsShare", order.getOrderId() + "_" + entity.showLabel, "",
                    mActivity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
        }
        if (7 == entity.showLabelId) {
            // Label 7 with a URL and opType "0" reports the virtual-order logistics event through
            // PersonalOrderUtil; any other label 7 click goes through MtaUtil.
            if (!TextUtils.isEmpty(entity.url) && String.valueOf(0).equals(entity.opType)) {
                PersonalOrderUtil.mta(mActivity.getThisActivity(), 6, "OrderListSearch_VirtualOrderLogistics",
                        order.getOrderStatusId() + "_" + order.getOrderType() + "_" + order.getSendPay());
            } else {
                MtaUtil.sendCommonData(mActivity.getThisActivity().getBaseContext(), "OrderListSearch_Logistics", order.getOrderStatusId() + "_" + order.getOrderType() + "_" + order.getSendPay(), "",
                        mActivity.getClass().getName(), mMtaTitle, "", "", "OrderCenter_SearchResult", "");
            }
        }
    }

    /**
     * The parameter is orderType_skuIds_isSam with no order id, sent with the search results page
     * id.
     */
    private void buyAgainMta(Order order) {
        //记录埋点 再次购买
        MtaUtil.onClickWithPageId(mActivity.getThisActivity().getBaseContext(), "OrderListSearch_BuyAgain", mActivity.getClass().getName(), order.getOrderType() + "_" + OrderHelper.getSkuIds(order.wareInfoList) + "_"
                + OrderHelper.isSamMta(order.getVenderId() + ""), "OrderCenter_SearchResult");
    }

    /**
     * 确认收货
     */
    @Override
    public void doConfirmTakeGoods(final String orderId, final int position) {
        // The "orderSearch" tag marks where the confirmation came from; the package carries the
        // title in its third slot.
        MtaPackage mtaPackage = new MtaPackage("OrderListSearch_TakeConfirm", "", mMtaTitle, "");
        OrderCenterHelper.doConfirmTakeGoods(mActivity,orderId,position,mtaPackage,"orderSearch");
    }
    @Override
    public void onPurchaseDeleteClick(PurchaseOrderListData data) {

    }

    @Override
    public void onPurchaseShopClick(PurchaseOrderListData data, int position) {

    }

}
