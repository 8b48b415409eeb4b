/*
 * Reports clicks and exposures for order list rows and handles the shop, receive-confirm and
 * delete actions, leaving only shouldTagDetail to subclasses. Each event goes to MtaStats,
 * JDMtaUtils or orderListener, with a label built by joining order fields with underscores. The
 * page index comes from MtaStats.getTabIndex(tabName) and goes with almost every event. State
 * shared across calls includes the one-shot exposure flags that showButtonExpo clears, and the
 * scroll depth and last order that onBindViewHolder records for reportScrollDepth to send later.
 * Both buildOrderParam and deleteOrder add ShopOrderListAdapter.getPageSuffix to their page
 * params, so that static value shapes the params built here.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.jump.OpenAppJumpBuilder;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.List;

/**
 * 订单列表-订单列表适配器
 */

public abstract class AbstractOrderListAdapter extends OrderListBaseAdapter {

    private String listSource;
    /**
     * Tab index derived from tabName. It is passed as the page index with every MtaStats event
     * here except InviteFriendsExpo, which always uses 0.
     */
    private int pageType;

    /**
     * Each *ExpoPending flag lets its button exposure be sent at most once per adapter instance.
     * showButtonExpo clears it, and only resetPressOrderExpo sets one back.
     */
    private boolean pressOrderExpoPending = true;
    private boolean takeConfirmExpoPending = true;
    private boolean commentsShareExpoPending = true;
    private boolean goToPayExpoPending = true;
    private boolean inviteFriendsExpoPending = true;
    private boolean virtualLogisticsExpoPending = true;
    /**
     * Read once when the adapter is built, so later changes in what shouldTagDetail returns are
     * not picked up.
     */
    private boolean useDetailSuffix;

    /**
     * Order at the deepest data position bound so far. In this class, only reportScrollDepth reads
     * it, and only to check that it is not null.
     */
    private Order lastVisibleOrder;
    /**
     * Holds one more than the deepest bound adapter position, so header rows count too. It starts
     * at 1 and never decreases.
     */
    private int maxViewedPosition = 1;


    /**
     * shouldTagDetail is called from this constructor, so a subclass implementation runs before
     * that subclass's own field initializers and must not rely on them. buttonHandler may be null
     * here, and the buy-again source and mode are set only when it exists.
     */
    public AbstractOrderListAdapter(BaseActivity activity, List<Order> data, String orderType, String tabName, String jumpSource, RecommendUtil recommendUtil) {
        super(activity, data, orderType, tabName ,jumpSource, recommendUtil);
        // pageType and listSource are both derived from the same tabName.
        pageType = MtaStats.getTabIndex(tabName);
        listSource = tabName;
        if (buttonHandler != null) {
            buttonHandler.setSource(new SourceEntity("OrderList_BuyAgain", ""));
            buttonHandler.setSourceType(2);
        }
        useDetailSuffix = shouldTagDetail();
    }

    /**
     * 是否在订单详情点击埋点中追加 "_1" 后缀。
     * @return true 表示追加
     */
    public abstract boolean shouldTagDetail();

    /**
     * When the order cannot open a shop, the tap falls back to onOrderClick. Type "0" opens a web
     * page, "2" goes through the app jump builder and "1" opens the shop. Any other type does
     * nothing, and only type "1" reports a click.
     */
    @Override
    public final void onGoToShop(Order order, int location) {
        if (order.canGoToShop && !TextUtils.isEmpty(order.shopUrl) && !TextUtils.isEmpty(order.shopUrlType)) {
            // Uri.parse returns a Uri object for any non-null string, and both the url and the
            // type have already been checked to be non-empty.
            Uri uri = Uri.parse(order.shopUrl);
            if (uri != null) {
                if ("0".equals(order.shopUrlType)) {
                    OrderJumpHelper.openWebPage(activity, uri.toString());
                } else if ("2".equals(order.shopUrlType)) {
                    new OpenAppJumpBuilder.Builder(uri).build().jump(activity);
                } else if ("1".equals(order.shopUrlType)) {
                    long venderId = order.venderId;
                    // The label is shopId_venderId_orderType; for example, shop 88, vender 42 and
                    // order type 22 give 88_42_22.
                    String labelId = order.shopId + "_" + venderId + "_" + order.orderType;
                    String param = buildOrderParam(order);
                    MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_GotoShop", labelId, param);
                    // The click is reported first, then the shop opens with the vender id passed
                    // as a string.
                    OrderJumpHelper.openShop(activity, String.valueOf(venderId), order.shopId);
                }
            }
        } else {
            onOrderClick(order, location);
        }
    }

    /**
     * This only reports a click and does not navigate. The label is
     * maxViewedPosition_position_orderId, with "_1" appended when useDetailSuffix is set, e.g.
     * depth 5, position 3, order 123 gives 5_3_123_1.
     */
    @Override
    public final void onOrderDetailClick(Order order, int position) {
        if (order != null) {
            String labelId = maxViewedPosition + "_" + position + "_" + order.orderId + (useDetailSuffix ? "_1" : "");
            String param = buildOrderParam(order);
            MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_OrderDetail", labelId, param);
        }
    }

    /**
     * Exposure reports go through orderListener and are dropped when it is null.
     */
    @Override
    public final void showCustomerServiceExpo(Order order) {
        if (orderListener != null) {
            // The order id is passed both as the first argument and as the event param.
            orderListener.trackOnce(order.orderId, 0, "OrderList_CustomerServiceProgressExpo", order.orderId);
        }
    }

    @Override
    public final void showGuideTipsExpo(Order order) {
        // This is skipped when the order has no guide floor, because the param is read from
        // operateGuideFloor.eventParam.
        if (orderListener != null && order.operateGuideFloor != null) {
            orderListener.trackOnce(order.orderId, 0, "OrderList_GuideTipsExpo", order.operateGuideFloor.eventParam);
        }
    }

    @Override
    public final void onCustomerServiceProgressClick(Order order) {
        // This click goes straight to JDMtaUtils with the activity's base context and the fixed
        // string OrderCenter_List. It does not use MtaStats or pageType, and the order id is
        // passed as a separate argument.
        JDMtaUtils.onClickWithPageId(activity.getThisActivity().getBaseContext(),
                "OrderList_CustomerServiceProgress", "",
                order.orderId,
                "OrderCenter_List");
    }

    @Override
    public final void onOrderFollow() {
    }

    @Override
    public final void onCourierClick() {
        // The label is empty and the list's orderType is the extra argument, so no per-order data
        // is sent with this click.
        MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_Courier", "", orderType);
    }

    /**
     * The label uses the same orderType_orderId_sendPay_hasGuide layout as the GotoPayExpo
     * exposure in showButtonExpo, so keep both in step. hasGuide is 1 when operateGuideFloor is
     * set and 0 otherwise.
     */
    @Override
    public final MtaPackage buildGoToPayPackage(Order order) {
        int hasGuide = order.operateGuideFloor != null ? 1 : 0;
        String labelId = order.orderType + "_" + order.orderId + "_" + order.sendPay + "_" + hasGuide;
        // Nothing is sent here. The package is returned with the list's orderType and the page
        // name for pageType; for example, order type 22, order 123, sendPay s with a guide floor
        // give 22_123_s_1.
        return new MtaPackage("OrderList_GotoPay", labelId, orderType, MtaStats.getPageName(pageType));
    }

    @Override
    public final void showCancelProcessExpo(Order order) {
        if (orderListener != null) {
            // The param is orderStatusId_orderId, the same string onCancelProcessClick reports.
            orderListener.trackOnce(order.orderId, 0, "OrderList_CancelProcessExpo", order.orderStatusId + "_" + order.orderId);
        }
    }

    @Override
    public final void onCancelProcessClick(Order order) {
        // Like the customer-service click, this goes through JDMtaUtils with the base context and
        // the fixed OrderCenter_List string instead of pageType.
        JDMtaUtils.onClickWithPageId(activity.getThisActivity().getBaseContext(),
                "OrderList_CancelProcess", "",
                order.orderStatusId + "_" + order.orderId,
                "OrderCenter_List");
    }

    /**
     * The else-if chain sends at most one exposure per call. The first branch whose flag is still
     * pending and whose showLabelId matches wins, and later branches are not tried.
     */
    @Override
    public final void showButtonExpo(Order order, OrderOptButton optButton) {
        // Because the flags belong to the adapter and not to each order, only the first bound
        // order with a given button reports it. For example, after one order's label-5 exposure,
        // every later label-5 button sends nothing.
        if (pressOrderExpoPending && 11 == optButton.showLabelId) {
            // The order type is checked with OrderDetailLauncher.isPopOrder, and orders that match
            // get the POP variant of the event.
            if (!OrderDetailLauncher.isPopOrder(order.orderType)) {
                MtaStats.sendExposure(activity.getThisActivity(), pageType, "OrderList_PressOrderExpo");
            } else {
                MtaStats.sendExposure(activity.getThisActivity(), pageType, "OrderList_PressOrderExpoPOP");
            }
            // The flag is cleared whichever variant was sent, so only one of the two press-order
            // exposures goes out until resetPressOrderExpo re-arms it.
            pressOrderExpoPending = false;
        } else if (takeConfirmExpoPending && 5 == optButton.showLabelId) {
            MtaStats.sendExposureWithLabel(activity.getThisActivity(), pageType, "OrderList_TakeConfirmExpo", "", orderType);
            takeConfirmExpoPending = false;
        } else if (commentsShareExpoPending && 6 == optButton.showLabelId) {
            // The label is the button's own showLabel text, with no order data.
            MtaStats.sendExposureWithLabel(activity.getThisActivity(), pageType, "OrderList_CommentsShareExpo", optButton.showLabel);
            commentsShareExpoPending = false;
        } else if (goToPayExpoPending && 1 == optButton.showLabelId) {
            int hasGuide = order.operateGuideFloor != null ? 1 : 0;
            String labelId = order.orderType + "_" + order.orderId + "_" + order.sendPay + "_" + hasGuide;
            MtaStats.sendExposureWithLabel(activity.getThisActivity(), pageType, "OrderList_GotoPayExpo", labelId, orderType);
            goToPayExpoPending = false;
        } else if (inviteFriendsExpoPending && 15 == optButton.showLabelId) {
            int hasGuide = order.operateGuideFloor != null ? 1 : 0;
            // This one is sent with the raw activity and page index 0, whatever pageType is.
            MtaStats.sendExposureWithLabel(activity, 0, "OrderList_InviteFriendsExpo",
                    order.orderId + "_" +order.sendPay + "_" +order.businessType + "_" + hasGuide);
            inviteFriendsExpoPending = false;
        } else if (virtualLogisticsExpoPending && 7 == optButton.showLabelId && order.isVirtualOrder) {
            MtaStats.sendExposureWithLabel(activity.getThisActivity(), pageType, "OrderList_VirtualOrderLogisticsExpo", order.orderStatusId + "_" + order.orderType + "_" +order.sendPay);
            virtualLogisticsExpoPending = false;
        }
    }

    /**
     * Sends one click event chosen by the button's showLabelId. Ids with no branch send nothing
     * from the chain, but the garbled-id check after it still runs.
     */
    @Override
    public final void onButtonClickWithParam(Order order, OrderOptButton optButton) {
        // For label 2, virtual orders use orderType_orderId_orderStatusId_sendPay, and other
        // orders use a label built from ware ids.
        if (2 == optButton.showLabelId) {
            if (order.isVirtualOrder) {
                String labelId = order.orderType + "_" + order.orderId + "_" + order.orderStatusId + "_" + order.sendPay;
                MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_VirtualBuyAgain", labelId, orderType);
            } else {
                // The layout is orderType_wareIds_sourceFlag_orderId_orderStatusId; OrderHelper
                // joins the ware ids and derives the source flag from venderId as a string.
                String labelId = order.orderType + "_" + OrderHelper.joinWareIds(order.getWareInfoList())+ "_" + OrderHelper.getSourceFlag(order.venderId + "") + "_" + order.orderId + "_" + order.orderStatusId;
                MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_BuyAgain", labelId, orderType);
            }
        } else if (3 == optButton.showLabelId) {
            // The invitation click is reported only when pageType is 0.
            if(pageType == 0){
                MtaStats.sendClick(activity.getThisActivity(), pageType, "OrderList_Invitation");
            }
        } else if (5 == optButton.showLabelId) {
            MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_TakeConfirm", order.orderStatusId + "", orderType);
        } else if (6 == optButton.showLabelId) {
            MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_CommentsShare", order.orderId + "_" + optButton.showLabel, orderType);
        } else if(7 == optButton.showLabelId) {
            // A label-7 button with a non-empty url and opType "0" counts as virtual logistics.
            // Any other label-7 button is reported as plain logistics, with the order id appended.
            if(!TextUtils.isEmpty(optButton.url) && "0".equals(optButton.opType)){
                MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType,"OrderList_VirtualOrderLogistics", order.orderStatusId + "_" + order.orderType + "_" +order.sendPay, orderType);
            }else{
                MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_Logistics", order.orderStatusId + "_" + order.orderType + "_" +order.sendPay + "_" + order.orderId, orderType);
            }
        } else if (11 == optButton.showLabelId) {
            // This uses the same POP split as the press-order exposure in showButtonExpo, with the
            // branches written in the opposite order.
            if (OrderDetailLauncher.isPopOrder(order.orderType)) {
                MtaStats.sendClick(activity.getThisActivity(), pageType, "OrderList_PressOrderPOP");
            } else {
                MtaStats.sendClick(activity.getThisActivity(), pageType, "OrderList_PressOrder");
            }
        } else if (15 == optButton.showLabelId) {
            int hasGuide = order.operateGuideFloor != null ? 1 : 0;
            MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_InviteFriends", order.getOrderId() + "_" + order.sendPay + "_" + order.businessType + "_" + hasGuide);
        }

        // This runs after every button click, whatever the button. hasExpo lives on the Order
        // itself, so each order reports an id rejected by OrderHelper.isDigits at most once.
        if (order != null && !order.hasExpo &&  !OrderHelper.isDigits(order.orderId)) {
            order.hasExpo = true;
            MtaStats.sendExposureWithLabel(activity, pageType, "OrderList_OrderIDGarbledAuto", order.orderId);
        }
    }

    @Override
    public final void onTakeConfirm(String orderId ,int position) {
        // The package holds label "0" and an empty param and goes to the receive-goods dialog with
        // the order id and position; no event is sent directly here.
        MtaPackage pkg = new MtaPackage("OrderList_ReceivedStatus", "0", "", MtaStats.getPageName(pageType));
        OrderActionUtil.showReceiveGoodsDialogWithMta(activity, orderId, position, pkg);
    }

    /**
     * This re-arms only the press-order exposure; the other pending flags stay cleared.
     */
    public final void resetPressOrderExpo() {
        pressOrderExpoPending = true;
    }

    /**
     * Builds the page param as orderType_orderStatusId_suffix.
     */
    private String buildOrderParam(Order order) {
        // The orderType here is the list's, not the order's; for example, list type 0, status 16
        // and suffix x give 0_16_x.
        return orderType + "_" + order.orderStatusId + "_" + ShopOrderListAdapter.getPageSuffix();
    }

    /**
     * The base binding runs first, and scroll depth is tracked after it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The depth is updated only when binding reaches a position at least as deep as before.
        // Binding positions 0..4 leaves maxViewedPosition at 5, and scrolling back to 2 keeps it
        // at 5.
        if (position + 1 >= maxViewedPosition) {
            // Rebinding the current deepest row also passes the check, so lastVisibleOrder is
            // refreshed then as well.
            maxViewedPosition = position + 1;
            // Header rows are subtracted so the layout position becomes an index into mData; with
            // one header, layout position 3 maps to data index 2.
            int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
            // only remember positions that map to an item of the data list
            if (mData != null && layoutPosition >= 0 && layoutPosition < mData.size()) {
                // The cast requires every item of mData that is reached here to be an Order.
                lastVisibleOrder = (Order) mData.get(layoutPosition);
            }
        }
    }

    /**
     * The depth is sent only after some bind has recorded an order. Failures are logged when error
     * logging is on and are otherwise ignored.
     */
    public final void reportScrollDepth() {
        try {
            if (activity != null && lastVisibleOrder != null) {
                // The label is the depth as text; for example, it is "12" once position 11 has
                // been bound.
                MtaStats.sendExposureWithLabel(activity, pageType, "OrderList_ScrollDepthAuto", String.valueOf(maxViewedPosition));
            }
        } catch (Exception e) {
            if (Log.E) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * The delete click is reported at once, and the cancel and confirm packages go to the dialog
     * with the removal task. Their event param orders fields as orderType_orderStatusId_orderId,
     * unlike the click label's orderType_orderId_orderStatusId.
     */
    public final void deleteOrder(Order order) {
        MtaStats.sendClickWithLabel(activity.getThisActivity(), pageType, "OrderList_DeleteButton", order.orderType + "_" + order.orderId + "_" + order.orderStatusId, orderType);
        // The task is only built here and handed to the dialog; it is not run directly by this
        // method.
        DeleteOrderTask deleteOrderTask = new DeleteOrderTask(this, order);
        // Both packages use orderType_suffix as the page param, without the status that
        // buildOrderParam puts in.
        MtaPackage cancel = new MtaPackage.Builder()
                .eventId("OrderList_CancelDelete")
                .eventParam(order.orderType + "_" + order.orderStatusId + "_" + order.orderId)
                .pageId(MtaStats.getPageName(pageType))
                .pageParam(orderType + "_" + ShopOrderListAdapter.getPageSuffix())
                .build();
        MtaPackage commit = new MtaPackage.Builder()
                .eventId("OrderList_ComfirmDelete")
                .eventParam(order.orderType + "_" + order.orderStatusId + "_" + order.orderId)
                .pageId(MtaStats.getPageName(pageType))
                .pageParam(orderType + "_" + ShopOrderListAdapter.getPageSuffix())
                .build();
        OrderActionUtil.showDeleteOrderDialog(activity, order, deleteOrderTask, cancel, commit);
    }

    /**
     * Uses the same orderType_orderId_orderStatusId layout as the delete click label and also
     * passes the list's orderType. The exposure is dropped when orderListener is null.
     */
    public final void showDeleteButtonExpo(Order order) {
        if (orderListener != null) {
            String param = order.orderType + "_" + order.orderId + "_" + order.orderStatusId;
            orderListener.trackOnceWithExtra(order.orderId, 0, "OrderList_DeleteButtonExpo", param, orderType);
        }
    }
}
