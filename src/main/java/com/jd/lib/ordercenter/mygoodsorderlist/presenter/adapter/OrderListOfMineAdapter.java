/*
 * Backs the order list shown under the user's own orders and adds analytics on top of the shared
 * list adapter. The constructor turns functionId into a source type and page id, which most later
 * analytics calls reuse. Deletes go through OrderCenterHelper.deleteOrder with a callback that
 * removes the order and redraws the list. The first-show flags make each button exposure report at
 * most once. onBindViewHolder records the deepest row reached, and onActivityStopMta later reports
 * that depth.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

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

import java.util.List;

/**
 * @Description 订单列表：我的
 */
public class OrderListOfMineAdapter extends OrderListBaseAdapter {
    private boolean requestLock;
    /**
     * Callers read and write this flag through setIsFirstShowUrgeOrder and isFirstShowUrgeOrder;
     * the other first-show flags are cleared only in buttonExposureMta.
     */
    private boolean isFirstShowUrgeOrder = true;
    /**
     * Each first-show flag starts true and is set false once its exposure event is sent, so this
     * adapter reports that event at most once.
     */
    private boolean isFirstShowConfirmBtn = true;
    private boolean isFirstShowCommentBtn = true;
    private boolean isFirstShowGoToPayBtn = true;
    private boolean isFirstSHowInviteFriend = true;
    private boolean isFirstShowLogistics = true;
    /**
     * One-based count of the deepest bound row; it starts at 1 and only grows, so scrolling back
     * up never lowers it.
     */
    private int mLastShowPosition = 1;
    /**
     * Order found at that deepest row; it stays null until an Order item is bound, and
     * onActivityStopMta reports nothing while it is null.
     */
    private Order mLastShowOrder;
    //当前来源
    private int sourceType;
    private String functionId;
    //当前来源页id
    private String pageId;

    /**
     * sourceType must be set before pageId, because pageId is derived from it through
     * PersonalOrderUtil.getPageId.
     */
    public OrderListOfMineAdapter(CompactBaseActivity activity, List<MultiItemEntity> list,
                                  String mtaTitle,
                                  String functionId,
                                  String title,
                                  String param,
                                  Fragment presenter) {
        super(activity, list, mtaTitle, functionId, title, param, presenter);
        sourceType = PersonalOrderUtil.fromWhichPage(functionId);
        this.functionId = functionId;
        pageId = String.valueOf(PersonalOrderUtil.getPageId(sourceType));

        // Gives the shared button view model this list's buy-again source entity and the from
        // value 2; the search adapter sets 3 instead.
        mOptButtonsViewModel.setSourceEntity(new SourceEntityInfo("OrderList_BuyAgain", ""));
        mOptButtonsViewModel.setFrom(2);
    }

    @Override
    public void onDeleteClick(final Order order) {
        // The click is reported before the delete flow starts, so it is logged even if the user
        // later cancels.
        PersonalOrderUtil.mta(mActivity.getThisActivity(),sourceType, "OrderList_DeleteButton", "" + order.getOrderType(), createMtaTestId(order));
        // OrderCenterHelper.deleteOrder decides when this runnable runs; the runnable only updates
        // the local list.
        deleteListOrder(order, new Runnable() {
            @Override
            public void run() {
                if (getData() != null) {
                    try {
                        // Removal uses the order's equality; if the order is no longer in the
                        // list, nothing is removed and the list is still redrawn below.
                        getData().remove(order);
                        if (getData().size() == 0 && mOptButtonsViewModel.getAdapterListener() != null) {
                            mOptButtonsViewModel.getAdapterListener().onShowEmpty();
                        }
                    } catch (Exception e) {
                        // Failures while removing are swallowed, and their stack trace is printed
                        // only in debug builds.
                        if (OKLog.D) {
                            e.printStackTrace();
                        }
                    }
                }
                // Both calls run even when getData() is null or removal threw, so the list is
                // still marked for a full refresh and redrawn.
                mOptButtonsViewModel.setNeedUpdateAllList(true);
                notifyDataSetChanged();
            }
        });
    }

    private void deleteListOrder(Order order, Runnable runnable) {
        // Both packages carry orderType_statusId_orderId, e.g. type 22, status 16, id 123 gives
        // "22_16_123", and use the page id worked out in the constructor.
        MtaPackage mtaPackageCancel = new MtaPackage.Builder()
                .eventId("OrderList_CancelDelete")
                .eventParam(order.getOrderType() + "_" + order.getOrderStatusId() + "_" + order.getOrderId())
                .pageId(pageId).pageParam(mMtaTitle+"_CancelDelete").build();
        MtaPackage mtaPackageConfirm =  new MtaPackage.Builder()
                .eventId("OrderList_ComfirmDelete")
                .eventParam(order.getOrderType() + "_" + order.getOrderStatusId() + "_" + order.getOrderId())
                .pageId(pageId).pageParam(mMtaTitle+"_ComfirmDelet").build();

        OrderCenterHelper.deleteOrder(mActivity, order, runnable,mtaPackageCancel,mtaPackageConfirm);

    }

    /**
     * 跳转到店铺
     */
    @Override
    public void onShopClick(Order order, int position) {
        // Falls back to the order detail screen when the shop link is disallowed or when either
        // the shop URL or its type is empty.
        if (!order.isCanGoToShop() || TextUtils.isEmpty(order.getShopUrl()) || TextUtils.isEmpty(order.getShopUrlType())) {
            if (OKLog.D) {
                OKLog.e("TEST", "onShopClick mine --> position : " + position);
                OKLog.d("TEST", "onShopClick mine--> getOrderId : " + order.getOrderId());
                OKLog.d("TEST", "onShopClick mine--> getOrderPrice : " + order.getOrderPrice());
            }

            goToOrderDetail(order, position);
            return;
        }

        Uri uri = Uri.parse(order.getShopUrl());
        if (uri == null) {
            return;
        }

        // Type "0" opens the URL in a web page, and type "1" reports GotoShop and opens the native
        // shop by vender id and shop id; any other type does nothing.
        if ("0".equals(order.getShopUrlType())) {
            StartActivityUtils.startWebActivity(mActivity, uri.toString());
        } else if ("1".equals(order.getShopUrlType())) {
            long venderId = order.getVenderId();
            PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_GotoShop", Long.toString(venderId), createMtaTestId(order));
            StartActivityUtils.jumpToShopActivity(mActivity, String.valueOf(venderId), order.getShopId());
        }
    }

    @Override
    public void jumpOrderDetailMta(Order order, int position) {
        // The parameter pairs the deepest row reached with the clicked row, e.g. deepest 7 and
        // position 3 give "7_3".
        PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_OrderDetail", mLastShowPosition + "_" + position, createMtaTestId(order));
    }

    @Override
    public void onLogisticsInfoClickMta() {

    }

    @Override
    public void onLogisticsHeadMta() {
        PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_Courier", "", mMtaTitle);
    }

    @Override
    public MtaPackage goToPayMta(Order order) {
        // Unlike most events here, the page id is the fixed "OrderCenter_List" and does not depend
        // on sourceType.
        MtaPackage mtaPackage = new MtaPackage.Builder()
                .eventId("OrderList_Pay")
                .eventParam(order.getOrderType() + "_" + order.getOrderStatusId() + "_" + order.getOrderId())
                .pageId("OrderCenter_List").pageParam("订单列表_SendPay")
                .build();
        return mtaPackage;
    }

    @Override
    public void gotoBuyAgain(List<WareInfo> list) {
        //再次购买
        Toast.makeText(mActivity, "待跳转购物车模块功能实现", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void buttonExposureMta(final Order order, OrderButtonEntity entity) {
        // In this else-if chain only the first matching, still-unreported label fires, so each
        // call sends at most one exposure event.
        if (isFirstShowConfirmBtn && OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONFIRM == entity.showLabelId) {
            PersonalOrderUtil.expoMta(mActivity.getThisActivity(), sourceType, "OrderList_TakeConfirmExpo", "", mMtaTitle);
            isFirstShowConfirmBtn = false;
        } else if (isFirstShowCommentBtn && OrderHelper.ORDER_LIST_SHOW_LABEL_ID_COMMENT == entity.showLabelId) {
            PersonalOrderUtil.expoMta(mActivity.getThisActivity(), sourceType, "OrderList_CommentsShareExpo", entity.showLabel);
            isFirstShowCommentBtn = false;
        } else if (isFirstShowGoToPayBtn && OrderHelper.ORDER_LIST_SHOW_LABEL_ID_PAY == entity.showLabelId) {
            PersonalOrderUtil.expoMta(mActivity.getThisActivity(), sourceType, "OrderList_GotoPayExpo", order.getOrderType() + "_" + order.getOrderId() + "_" + order.getSendPay(), mMtaTitle);
            isFirstShowGoToPayBtn = false;
        } else if (isFirstSHowInviteFriend && OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITE_FRIEND == entity.showLabelId) {
            // This branch passes mActivity itself and source 0 rather than getThisActivity() and
            // sourceType.
            PersonalOrderUtil.expoMta(mActivity, 0, "OrderList_InviteFriendsExpo", (order.getOrderId() + "_" + order.getSendPay()) + "_" + order.businessType);
            isFirstSHowInviteFriend = false;
        } else if (isFirstShowLogistics && OrderHelper.ORDER_LIST_SHOW_LABEL_ID_LOGISTICS == entity.showLabelId && !TextUtils.isEmpty(entity.url) && String.valueOf(0).equals(entity.opType)) {
            PersonalOrderUtil.expoMta(mActivity.getThisActivity(), sourceType, "OrderList_VirtualOrderLogisticsExpo",
                    order.getOrderStatusId() + "_" + order.getOrderType() + "_" + order.getSendPay());
            isFirstShowLogistics = false;
        }
    }

    @Override
    public void buttonClickMta(Order order, OrderButtonEntity entity) {
        // These checks are separate ifs, not a chain, and each one compares its own label id.
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_BUY_AGAIN == entity.showLabelId) {
            buyAgainMta(order);
        }
        // The invitation click is reported only when sourceType is 100.
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITATION == entity.showLabelId && 100 == sourceType) {
            PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_Invitation");
        }
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONFIRM == entity.showLabelId) {
            PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_TakeConfirm", order.getOrderType() + "_" + order.getOrderStatusId()
                    + "_" + order.getOrderId(), mMtaTitle + "_TakeConfirm");
        }
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_COMMENT == entity.showLabelId) {
            PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_CommentsShare", order.getOrderId() + "_" + entity.showLabel, mMtaTitle);
        }
        // A logistics click with a URL and opType "0" goes to the virtual-order event; every other
        // logistics click goes to the plain Logistics event.
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_LOGISTICS == entity.showLabelId) {
            if (!TextUtils.isEmpty(entity.url) && String.valueOf(0).equals(entity.opType)) {
                PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_VirtualOrderLogistics",
                        order.getOrderStatusId() + "_" + order.getOrderType() + "_" + order.getSendPay(), mMtaTitle);
            } else {
                PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_Logistics", order.getOrderStatusId() + "_" + order.getOrderType() + "_" + order.getSendPay(), mMtaTitle);
            }
        }
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITE_FRIEND == entity.showLabelId) {
            PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_InviteFriends", (order.getOrderId() + "_" + order.getSendPay()) + "_" + order.businessType);
        }
    }

    /**
     * The parameter is orderType_skuIds_isSam_orderId, and the status-based test id goes with it.
     */
    private void buyAgainMta(Order order) {
        //记录埋点 再次购买
        PersonalOrderUtil.mta(mActivity.getThisActivity(), sourceType, "OrderList_BuyAgain", order.getOrderType() + "_" + OrderHelper.getSkuIds(order.wareInfoList) + "_"
                + OrderHelper.isSamMta("" + order.getVenderId()) + "_" + order.getOrderId(), createMtaTestId(order));
    }

    /**
     * 确认收货
     */
    @Override
    public void doConfirmTakeGoods(final String orderId, final int position) {
        // The package carries the ReceivedStatus event and the page id for sourceType, and the
        // "orderList" tag marks where the confirmation came from.
        MtaPackage mtaPackage = new MtaPackage("OrderList_ReceivedStatus","0","",PersonalOrderUtil.getPageId(sourceType));
        OrderCenterHelper.doConfirmTakeGoods(mActivity,orderId,position,mtaPackage,"orderList");
    }

    @Override
    public void onPurchaseDeleteClick(PurchaseOrderListData data) {

    }

    @Override
    public void onPurchaseShopClick(PurchaseOrderListData data, int position) {

    }


    public void setIsFirstShowUrgeOrder(boolean isFirstShow) {
        isFirstShowUrgeOrder = isFirstShow;
    }

    public boolean isFirstShowUrgeOrder() {
        return isFirstShowUrgeOrder;
    }

    /**
     * Joins the MTA title and the order status, e.g. title "All" and status 16 give "All_16".
     */
    private String createMtaTestId(Order order) {
        return mMtaTitle + "_" + order.getOrderStatusId();
    }

    /**
     * 记录已显示的最大位置及对应订单，用于滑动深度埋点
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the row first; the steps below only track scroll depth.
        super.onBindViewHolder(holder, position);
        // The position is made one-based, and an equal value also passes, so rebinding the deepest
        // row refreshes mLastShowOrder.
        int tmp = position + 1;
        if (tmp >= mLastShowPosition) {
            mLastShowPosition = tmp;
            // Subtracting the header count turns the layout position into a data index; the bounds
            // check skips headers and out-of-range rows.
            int type = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (mData != null && type >= 0 && type < mData.size()) {
                Object item = mData.get(type);
                if (item instanceof Order) {
                    mLastShowOrder = (Order) item;
                }
            }
        }
    }

    /**
     * 上报滑动深度
     */
    public void onActivityStopMta() {
        try {
            if (mActivity != null) {
                // Only the depth number is sent; mLastShowOrder just gates whether anything is
                // reported at all.
                if (mLastShowOrder != null) {
                    PersonalOrderUtil.expoMta(mActivity, sourceType, "OrderList_ScrollDepthAuto", String.valueOf(mLastShowPosition));
                }
            }
        } catch (Exception e) {
            if (OKLog.E) {
                OKLog.e(TAG, e.getMessage());
            }
        }
    }

}
