/*
 * Maps order-list callbacks on the search results page to analytics reports and actions. Most
 * overrides only send a click or exposure event whose label joins order fields with underscores,
 * while onGoToShop, onTakeConfirm and deleteOrder also open a page, a dialog or a shop. The base
 * adapter provides activity, orderType, orderListener and buttonHandler, and subclasses supply the
 * remaining abstract behaviour.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.mta.MtaReporter;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.jump.OpenAppJumpController;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.List;

/**
 * 订单列表-搜索页适配器
 */

public abstract class SearchOrderListAdapter extends OrderListBaseAdapter {

    /**
     * Set false after the first comments-share exposure, so that event is sent at most once per
     * adapter instance.
     */
    private boolean commentsShareExpoPending = true;
    private boolean virtualLogisticsExpoPending = true;

    /**
     * buttonHandler must already be set by the base constructor, because it is used directly here.
     * Reports in this class use page index 6 or the OrderCenter_SearchResult page id rather than a
     * tab-derived page type.
     */
    public SearchOrderListAdapter(BaseActivity activity, List<Order> data, String orderType, String tabName,String jumpSource) {
        super(activity, data, orderType,tabName ,jumpSource, null);
        // Tags the handler with the OrderListSearch_BuyAgain source and source type 3 for actions
        // started from this page.
        buttonHandler.setSource(new SourceEntity("OrderListSearch_BuyAgain", ""));
        buttonHandler.setSourceType(3);
    }

    @Override
    public final void onGoToShop(Order order, int location) {
        // All three of canGoToShop, shopUrl and shopUrlType must be set; otherwise the tap is
        // treated as a plain order click.
        if (order.canGoToShop && !TextUtils.isEmpty(order.shopUrl) && !TextUtils.isEmpty(order.shopUrlType)) {
            Uri uri = Uri.parse(order.shopUrl);
            if (uri != null) {
                // shopUrlType selects the target: "0" opens the URL as a web page, "2" dispatches
                // it as an app jump intent, "1" opens the shop by vender and shop id, and any
                // other value opens nothing.
                if ("0".equals(order.shopUrlType)) {
                    OrderJumpHelper.openWebPage(activity, uri.toString());
                } else if ("2".equals(order.shopUrlType)) {
                    Intent intent = new Intent();
                    intent.setData(uri);
                    OpenAppJumpController.dispatchJumpRequest(activity, intent);
                } else if ("1".equals(order.shopUrlType)) {
                    long venderId = order.venderId;
                    OrderJumpHelper.openShop(activity, String.valueOf(venderId), order.shopId);
                }
                // Sent for every non-null URI, including unknown types; e.g. shopId "s9", venderId
                // 42 and orderType "22" give the label "s9_42_22".
                MtaStats.sendClickWithLabel(activity, 6, "OrderListSearch_GotoShop", order.shopId + "_" + order.venderId + "_" + order.orderType);
            }
        } else {
            onOrderClick(order, location);
        }
    }

    @Override
    public final void onOrderDetailClick(Order order, int position) {
        // Only reports the click; a null order sends nothing.
        if (order != null) {
            MtaStats.sendClickWithLabel(activity, 6, "OrderListSearch_OrderDetail", order.orderId);
        }
    }

    /**
     * The search page sends no customer-service, guide-tips or progress events, so these three
     * overrides are empty.
     */
    @Override
    public final void showCustomerServiceExpo(Order order) {
    }

    @Override
    public final void showGuideTipsExpo(Order order) {
    }

    @Override
    public final void onCustomerServiceProgressClick(Order order) {
    }

    @Override
    public final void onOrderFollow() {
        // Reports with the activity class name as page and the adapter's orderType as parameter.
        JDMtaUtils.onClick(activity.getThisActivity().getBaseContext(), "OrderListSearch_OrderFollow", activity.getThisActivity().getClass().getName(), "", orderType);
    }

    @Override
    public final void onCourierClick() {
        MtaStats.sendClickWithPageId(activity, "OrderListSearch_Courier", "", "", "OrderCenter_SearchResult");
    }

    @Override
    public final MtaPackage buildGoToPayPackage(Order order) {
        // The package ignores the order, so every go-to-pay report from this page is identical.
        return new MtaPackage("OrderListSearch_GotoPay", "", "OrderCenter_SearchResult");
    }

    @Override
    public final void showCancelProcessExpo(Order order) {
        // Goes through the listener with the order id as key; with no listener the exposure is
        // skipped.
        if (orderListener != null) {
            orderListener.trackOnce(order.orderId, 6, "OrderListSearch_CancelProcessExpo", order.orderStatusId + "_" + order.orderId);
        }
    }

    @Override
    public final void onCancelProcessClick(Order order) {
        JDMtaUtils.onClickWithPageId(activity.getThisActivity().getBaseContext(),
                "OrderListSearch_CancelProcess", "",
                order.orderStatusId + "_" + order.orderId,
                "OrderCenter_SearchResult");
    }

    @Override
    public final void showButtonExpo(Order order, OrderOptButton optButton) {
        // Label id 6 is sent once per adapter; later id-6 buttons fall through to the next test,
        // which only matches id 7, so they send nothing. Virtual-order id-7 exposures are sent on
        // every call.
        if (commentsShareExpoPending && 6 == optButton.showLabelId) {
            MtaStats.sendExposureWithLabel(activity.getThisActivity(), 6, "OrderListSearch_CommentsShareExpo", optButton.showLabel);
            commentsShareExpoPending = false;
        } else if (order.isVirtualOrder && 7 == optButton.showLabelId){
            MtaStats.sendExposureWithLabel(activity.getThisActivity(), 6, "OrderListSearch_VirtualOrderLogisticsExpo", order.orderStatusId + "_" + order.orderType + "_" +order.sendPay);
        }
    }

    @Override
    public final void onButtonClickWithParam(Order order, OrderOptButton optButton) {
        // Independent checks by showLabelId; each id matches at most one block, and unlisted ids
        // send nothing.
        if (2 == optButton.showLabelId) {
            if (order.isVirtualOrder) {
                String labelId = order.orderType + "_" + order.orderId + "_" + order.orderStatusId + "_" + order.sendPay;
                MtaStats.sendClickWithLabel(activity.getThisActivity(), 6, "OrderListSearch_VirtualBuyAgain", labelId);
            } else {
                // The non-virtual label is orderType, joined ware ids, source flag from venderId,
                // orderId and status id, joined with underscores.
                String labelId = order.orderType + "_" + OrderHelper.joinWareIds(order.getWareInfoList())+ "_" + OrderHelper.getSourceFlag(order.venderId + "") + "_" + order.orderId + "_" + order.orderStatusId;
                MtaStats.sendClickWithLabel(activity.getThisActivity(), 6, "OrderListSearch_BuyAgain", labelId);
            }
        }
        if (3 == optButton.showLabelId) {
            JDMtaUtils.sendCommonData(activity.getThisActivity(), "OrderListSearch_Invitation", "", "", activity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
        }
        if (6 == optButton.showLabelId) {
            JDMtaUtils.sendCommonData(activity, "OrderListSearch_CommentsShare", order.orderId + "_"+ optButton.showLabel, "", activity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
        }
        if (7 == optButton.showLabelId) {
            // A non-empty URL with opType "0" counts as the virtual-order logistics click;
            // anything else reports the regular logistics click, which also carries the orderId.
            if(!TextUtils.isEmpty(optButton.url) && "0".equals(optButton.opType)){
                MtaStats.sendClickWithLabel(activity.getThisActivity(), 6,"OrderListSearch_VirtualOrderLogistics", order.orderStatusId + "_" + order.orderType + "_" +order.sendPay);
            }else {
                MtaStats.sendClickWithLabel(activity.getThisActivity(), 6, "OrderListSearch_Logistics", order.orderStatusId + "_" + order.orderType + "_" +order.sendPay + "_" + order.orderId);
            }
        }
        if (11 == optButton.showLabelId) {
            // Both events use the OrderList_ prefix, not OrderListSearch_, and are split by
            // whether isPopOrder accepts the order type.
            if (OrderDetailLauncher.isPopOrder(order.orderType)) {
                JDMtaUtils.sendCommonData(activity.getThisActivity().getBaseContext(), "OrderList_PressOrderPOP", "", "", activity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
            } else {
                JDMtaUtils.sendCommonData(activity.getThisActivity().getBaseContext(), "OrderList_PressOrder", "", "", activity.getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
            }
        }
    }

    @Override
    public final void onTakeConfirm(String orderId, int position) {
        // Reported before the dialog opens, regardless of what the user then chooses.
        MtaPackage pkg = new MtaPackage("OrderListSearch_TakeConfirm", "", "OrderCenter_SearchResult");
        MtaReporter.report(activity, pkg);
        OrderActionUtil.showReceiveGoodsDialog(activity, orderId, position);
    }

    public final void deleteOrder(Order order) {
        // The delete button click is reported before the dialog, labelled
        // orderType_orderId_statusId.
        MtaStats.sendClickWithLabel(activity, 6, "OrderListSearch_DeleteButton", order.orderType + "_" + order.orderId + "_" + order.orderStatusId);
        // The task is only built here; whether and when it runs is left to showDeleteOrderDialog.
        SearchDeleteOrderTask deleteOrderTask = new SearchDeleteOrderTask(this, order);
        // Cancel and confirm packages share the same event parameter and a page parameter built
        // from this adapter's orderType plus ShopOrderListAdapter's page suffix; only the event id
        // differs.
        MtaPackage cancel = new MtaPackage.Builder()
                .eventId("OrderListSearch_CancelDelete")
                .eventParam(order.orderType + "_" + order.orderStatusId + "_" + order.orderId)
                .pageId("OrderCenter_SearchResult")
                .pageParam(orderType + "_" + ShopOrderListAdapter.getPageSuffix())
                .build();
        MtaPackage commit = new MtaPackage.Builder()
                .eventId("OrderListSearch_ComfirmDelete")
                .eventParam(order.orderType + "_" + order.orderStatusId + "_" + order.orderId)
                .pageId("OrderCenter_SearchResult")
                .pageParam(orderType + "_" + ShopOrderListAdapter.getPageSuffix())
                .build();
        OrderActionUtil.showDeleteOrderDialog(activity, order, deleteOrderTask, cancel, commit);
    }
}
