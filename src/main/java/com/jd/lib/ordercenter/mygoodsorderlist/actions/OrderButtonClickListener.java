/*
 * Handles taps on an order's action button. It first blocks repeated taps, then always tells the
 * adapter about the click, and then picks one action from the button's showLabelId. Depending on
 * the case, the action opens pages, opens the coupon dialog, saves a record or delegates to the
 * button handler. The first matching label in the if-else chain wins, and a label with no branch
 * gets only the adapter notice.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.couponview.CouponDialog;
import com.jd.lib.ordercenter.mygoodsorderlist.events.InviteGroupRequester;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.corelib.utils.Log;

import java.util.List;

final class OrderButtonClickListener implements View.OnClickListener {
    final OrderButtonHandlerBase outerPresenter;
    final Order                  order;
    final OrderOptButton         button;
    /**
     * Debounce flag: cleared on each accepted tap and set back by ReenableClickRunnable.
     */
    boolean enabled;

    OrderButtonClickListener(OrderButtonHandlerBase outerPresenter, Order order, OrderOptButton button) {
        this.outerPresenter = outerPresenter;
        this.order = order;
        this.button = button;
        enabled = true;
    }

    @Override
    public final void onClick(View view) {
        // Taps that arrive while the flag is cleared are ignored completely, so the adapter is not
        // notified either.
        if (!enabled) return;
        enabled = false;

        // re-enable clicks after two seconds to debounce repeated taps
        outerPresenter.activity.post(new ReenableClickRunnable(this), 2000);

        // Every accepted tap reaches the adapter before the specific action runs.
        outerPresenter.orderListAdapter.onButtonClickWithParam(order, button);
        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_PAY == button.showLabelId) {
            // A non-empty couponResult takes priority over the button URL. "1" opens the coupon
            // dialog with the pay package, and any other value saves the order record. Both cases
            // send a click stat labelled orderId_couponResult.
            if (!TextUtils.isEmpty(order.couponResult)) {
                if ("1".equals(order.couponResult)) {
                    CouponDialog.getInstance(outerPresenter.activity)
                            .loadCouponInfo(order, outerPresenter.orderListAdapter.buildGoToPayPackage(order), new CouponPaymentCallback(this));
                } else {
                    outerPresenter.orderListAdapter.saveOrderRecord(order);
                }
                MtaStats.sendClickWithLabel(outerPresenter.activity, 0, "OrderList_PaytheBalance", (order.orderId + "_" + MtaStats.toSafeString(order.couponResult)));
            } else if (!TextUtils.isEmpty(button.url)) {
                if ("0".equals(button.opType) || "3".equals(button.opType)) {
                    OrderJumpHelper.openWebPage(outerPresenter.activity, button.url);
                    if ("3".equals(button.opType)) {
                        outerPresenter.orderListAdapter.setLastOrderId(order.orderId);
                    }
                }
            } else {
                outerPresenter.orderListAdapter.saveOrderRecord(order);
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_BUY_AGAIN == button.showLabelId) {
            outerPresenter.handleBuyAgain(order);
        } else if (16 == button.showLabelId) {
            outerPresenter.handleButtonJump(this.order, this.button);
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITATION == button.showLabelId) {
            if (!TextUtils.isEmpty(order.viewInvitationUrl)) {
                OrderJumpHelper.openWebPage(outerPresenter.activity, order.viewInvitationUrl);
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONFIRM == button.showLabelId) {
            outerPresenter.orderListAdapter.onTakeConfirm(order.getOrderId(), order.orderType);
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_COMMENT == button.showLabelId) {
            if (button.businessMap != null) {
                // The order counts as single-item if the business map says so or if its
                // commentType is "4".
                boolean isSignleItem = button.businessMap.isSingWare || TextUtils.equals(button.businessMap.commentType, "4");
                List<WareInfo> wareInfoList = order.getWareInfoList();
                // The generic comment-and-share page is used when the order isn't single-item, has
                // no wares, or its first ware is null. Otherwise the share-order page opens for
                // the first ware's id.
                if (!isSignleItem || wareInfoList.isEmpty() || wareInfoList.get(0) == null) {
                    OrderJumpHelper.openCommentAndShare(outerPresenter.activity, order.getOrderId());
                } else {
                    // Any exception while opening the share-order page is swallowed and logged
                    // only when debug logging is on.
                    try {
                        OrderJumpHelper.openShareOrderForResult(outerPresenter.activity, order.getOrderId(), Long.toString(order.getWareInfoList().get(0).wareId), button.businessMap.commentType);
                    } catch (Exception e) {
                        if (Log.D) {
                            Log.d("listToEvaluatePage", e.getMessage());
                        }
                    }
                }
            } else {
                OrderJumpHelper.openCommentAndShare(outerPresenter.activity, order.getOrderId());
            }

        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_LOGISTICS == button.showLabelId) {
            // If this condition fails, the order's logistics trace opens instead.
            if (!TextUtils.isEmpty(button.url) && "0".equals(button.opType)) {// 如果跟url不为空，直接跳转web页面
                OrderJumpHelper.openWebPage(outerPresenter.activity, button.url);
            } else {
                OrderJumpHelper.openTrace(outerPresenter.activity, order.getOrderId(), "OrderList");
            }

        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_URGE == button.showLabelId) {
            // Builds the launch info for the order detail screen: count 2, vender id as the
            // content, and order id as the title.
            TitledCountInfo titledCountInfo = new TitledCountInfo();
            titledCountInfo.count = 2;
            titledCountInfo.content = String.valueOf(order.venderId);
            titledCountInfo.title = order.getOrderId();
            OrderDetailLauncher.launch(outerPresenter.activity, titledCountInfo, order.orderType, order.getOrderStatusId());
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_SELL_EXCHANGE_MONEY == button.showLabelId
                || OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVOICE == button.showLabelId) {
            // opType chooses how the URL opens: "0" and "3" start the web activity, "2" and "5" go
            // through openUrl, and "1", "4", empty or other values open nothing here.
            if (!TextUtils.isEmpty(button.opType)) {
                if ("0".equals(button.opType) || "3".equals(button.opType)) {
                    DeepLinkMHelper.startWebActivity(outerPresenter.activity, button.url);
                } else if ("2".equals(button.opType) || "5".equals(button.opType)) {
                    OrderJumpHelper.openUrl(outerPresenter.activity, button.url);
                } else if ("1".equals(button.opType) || "4".equals(button.opType)) {
                    // these types only get the common handling below
                }
            }
            // All invoice and sell-exchange taps then go to the handler's button jump, whichever
            // way the URL was opened.
            if (order != null) {
                outerPresenter.handleButtonJump(this.order, this.button);
            }
        } else if (button.showLabelId == 15) {
            // Requests the invite-group share data, and ShareFriendCallback receives either the
            // share content or an error message.
            InviteGroupRequester.requestInviteGroup(outerPresenter.activity, order.orderId, order.businessType, new ShareFriendCallback(this));
        }
    }
}
