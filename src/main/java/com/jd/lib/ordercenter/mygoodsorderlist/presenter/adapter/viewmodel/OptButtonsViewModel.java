/*
 * Binds the row of action buttons under each order in an order list and carries out what those
 * buttons do. setOptButtons fills up to four button slots from the order's button list.
 * handleOrderOptButton sizes, styles, enables and reports each slot, and its click listener hands
 * off to handleBtnClick, which dispatches on showLabelId. Cancelling goes through either a confirm
 * dialog or a reason sheet built from the pre-cancel response, and both paths end in cancelOrder,
 * which reads the cancelReasonId field the sheet writes. After a server change, updateOneItem,
 * removeOneItem and addOneItem edit the adapter's data list in place on the UI thread, notify the
 * adapter and raise mNeedUpdateAllList.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.model.InviteShareFriend;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.model.YushouOrderModel;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.core.utils.StartActivityUtils;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.couponview.CouponViewDialog;
import com.jd.lib.ordercenter.mygoodsorderlist.events.InviteGroupRequester;
import com.weltetia.common.BaseActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.OrderListBaseAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.jd.lib.ordercenter.mygoodsorderlist.view.listener.ShareFriendListener;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.presenter.adapter.RefundReasonAdapter;
import com.jd.lib.ordercenter.utils.PopWindowUtil;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

import smart_.public_lib.mark.JDAvaterMarkImpl;

/**
 * One instance serves one list adapter. It holds the activity used for dialogs, toasts and posting
 * to the UI thread, the adapter whose data list it edits directly, and the list's function id and
 * state string, which decide what a refreshed or appended order does to the list.
 */
public class OptButtonsViewModel {

    //虚拟话费充值类型id
    private static final int PHONEORDERTYPE = 37;
    /**
     * Passed to OrderHelper.addOneItemToList, so addOneItem fetches an order for the same list
     * this adapter shows.
     */
    protected String mFunctionId;
    protected SourceEntityInfo mSourceEntity;
    private CompactBaseActivity mActivity;
    private JDDialog jdDialog = null;
    private OrderListBaseAdapter mOderOpt;
    private JDBottomDialog bottomDialog;
    private int mFrom = 2;
    private String oldOrderAfterSales = "http://rma.shop.example/rma/mobile/return/apply.do?orderId=";
    /**
     * Compared against "1", "32" and "0" in updateOneItem to decide whether a refreshed order
     * still belongs in this list; the constructor overwrites the "4096" default.
     */
    private String mCurState = "4096";
    /**
     * Set to true by every local edit of the adapter data (replace or remove); nothing in this
     * class clears it, only setNeedUpdateAllList does.
     */
    protected boolean mNeedUpdateAllList;
    protected AdapterListener mAdapterListener;
    /**
     * Holds the reason last checked in the cancel sheet, with -1 meaning none. cancelOrder sends
     * it as operationType only when it is above zero, so -1 and 0 both send no reason.
     */
    private int cancelReasonId = -1;

    public OptButtonsViewModel(CompactBaseActivity activity, OrderListBaseAdapter oderOpt, String functionId, String curState) {
        this.mActivity = activity;
        this.mOderOpt = oderOpt;
        this.mFunctionId = functionId;
        this.mCurState = curState;
    }

    public void setSourceEntity(SourceEntityInfo mSourceEntity) {
        this.mSourceEntity = mSourceEntity;
    }

    public void setFrom(int from) {
        this.mFrom = from;
    }

    public int getFrom() {
        return this.mFrom;
    }

    /**
     * Called per row bind. It mutates the order passed in: it sets paySourceId and may insert the
     * "more" entry into its buttons list, so the same Order keeps that entry on later binds.
     */
    public void setOptButtons(MyOrderViewHolder commonViewHolder, Order productTag, final int position) {
        productTag.getOrderId();
        // The order's paySourceId is overwritten with "2" on every bind, before any button is set
        // up.
        productTag.paySourceId = "2";
        if (productTag.buttons != null && productTag.buttons.size() > 0) {
            commonViewHolder.mButtonsContainer.setVisibility(View.VISIBLE);
            // The holder is expected to have at least four button slots. All four are hidden first
            // so that a recycled holder never keeps buttons from the order it showed before.
            int buttonCount = 4;
            for (int i = 0; i < buttonCount; i++) {
                commonViewHolder.buttons[i].setVisibility(View.GONE);
            }
            // With more than four buttons, a "more" entry with label id 22 is inserted at index 0,
            // so the first slot always shows "more" and the list grows by one. For example, six
            // buttons become seven entries, and slots 0 to 3 show "more" plus the first three real
            // buttons. A list that already starts with it, bound again, is left as it is.
            if (productTag.buttons.size() > buttonCount
                    && !(productTag.buttons.get(0) != null && productTag.buttons.get(0).showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_MORE)) {//多余buttonCount个按钮添加“更多”按钮弹窗
                OrderButtonEntity mo = new OrderButtonEntity();
                mo.showLabel = mActivity.getString(R.string.lib_order_status_button_more);
                mo.showLabelId = OrderHelper.ORDER_LIST_SHOW_LABEL_ID_MORE;
                productTag.buttons.add(0, mo);
            }
            //个人中心显示按钮数量最大4个
            int showCount = productTag.buttons.size() > buttonCount ? buttonCount : productTag.buttons.size();

            if (showCount < 1) {
                commonViewHolder.mButtonsContainer.setVisibility(View.GONE);
                return;
            }

            for (int i = 0; i < showCount; i++) {
                // Only the last shown slot gets true for isFirstRow, which is the flag
                // handleOrderOptButton uses for highlighting. With three buttons, only index 2 can
                // take the theme colour. isCommonType is always false here, so the style branch
                // always runs.
                handleOrderOptButton(commonViewHolder.buttons[i], productTag, productTag.buttons.get(i), i == (showCount - 1), false, position);
            }
        } else {
            // With no buttons, the container stays visible at a fixed 35dp height and every slot
            // the holder has is hidden, so the row keeps its space.
            commonViewHolder.mButtonsContainer.setVisibility(View.VISIBLE);
            commonViewHolder.mButtonsContainer.getLayoutParams().height = DPIUtil.dip2px(35);
            if (commonViewHolder.buttons.length > 0) {
                for (int i = 0; i < commonViewHolder.buttons.length; i++) {
                    commonViewHolder.buttons[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Prepares one slot for one button entity: size from the screen width, label, exposure
     * reports, highlight style, enabled state and a fresh click listener. It returns early with
     * the view untouched if the view, order or entity is null.
     */
    private void handleOrderOptButton(final TextView button, final Order productTag, final OrderButtonEntity orderOptButton
            , boolean isFirstRow, final boolean isCommonType, final int position) {
        if (button == null
                || productTag == null
                || orderOptButton == null) {
            return;
        }

        //动态适配按钮的宽度
        ViewGroup.LayoutParams btnLP = button.getLayoutParams();
        // The screen width is compared with dip2px results below, so all the arithmetic here is in
        // the same pixel units.
        int screenOfWidth = DPIUtil.getWidth(OpenApiHelper.getIApplicationContext().getApplicationContext());
        if (screenOfWidth > 480) {
            // 判断四个按钮的宽度与间距之和是否超过屏幕宽度，超过则平分剩余宽度
            if (DPIUtil.dip2px(14) * 2 + DPIUtil.dip2px(8) * 3 + 4 * DPIUtil.dip2px(81) > screenOfWidth) {
                btnLP.width = (screenOfWidth - DPIUtil.dip2px(14) * 2 - DPIUtil.dip2px(8) * 3) / 4;
            } else {
                btnLP.width = DPIUtil.dip2px(81);
            }
            btnLP.height = DPIUtil.dip2px(26);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {// 窄屏使用小尺寸按钮
            // Screens of 480 or less always use the smaller fixed 68×24dp size with 11dip text,
            // whatever the button count.
            btnLP.width = DPIUtil.dip2px(68);
            btnLP.height = DPIUtil.dip2px(24);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        }
        button.setLayoutParams(btnLP);
        YushouOrderModel yushouOrderModel = productTag.getYushouOrder();
        // An empty showLabel leaves the recycled view's previous text in place.
        if (!TextUtils.isEmpty(orderOptButton.showLabel)) {
            button.setText(orderOptButton.showLabel);
        }

        // 回收按钮曝光
        if (orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_SELL_EXCHANGE_MONEY) {
            PersonalOrderUtil.expoMta(mActivity, 0, "OrderList_RecycleExpo", productTag.getOrderStatusId() + "_" + productTag.getOrderId());
        }

        // 查看发票按钮曝光
        if (orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVOICE) {
            PersonalOrderUtil.expoMta(mActivity, 0, "OrderList_ViewInvoiceExpo", productTag.getOrderStatusId() + "_" + productTag.getOrderId());
        }
        // 集运按钮曝光
        if (orderOptButton.showLabelId == 16) {
            PersonalOrderUtil.expoMta(mActivity, 0, "OrderList_ToConcentratedTransportationExpo", productTag.getOrderStatusId() + "_" + productTag.getOrderId());
        }

        // 最后一个按钮为支付、再次购买、确认收货、邀请好友或联系商家时高亮
        boolean isChangeColorType = isFirstRow && (orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_PAY
                || orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_BUY_AGAIN
                || orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONFIRM
                || orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITE_FRIEND
                || orderOptButton.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONNECT_SHOP);

        // 按钮样式
        if (!isCommonType) {
            if (isChangeColorType) {
                // The Boolean tag records which of the two styles was applied to this view.
                button.setTag(true);
                button.setBackgroundResource(R.drawable.lib_order_theme_color_btn_shape);
                button.setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFFFF));
            } else {
                button.setTag(false);
                button.setBackgroundResource(R.drawable.lib_order_normal_btn_shape);
                button.setTextColor(ContextCompat.getColor(mActivity, R.color.order_1A1A1A));
            }
        }

        // 预售订单付尾款，不可支付时按钮置灰
        if (yushouOrderModel != null
                && yushouOrderModel.isYushou()
                && OrderHelper.ORDER_LIST_SHOW_LABEL_ID_PAY == orderOptButton.showLabelId) {
            if (yushouOrderModel.canPay()) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_HAVE_URGED == orderOptButton.showLabelId) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }

        //按钮曝光上报
        mOderOpt.buttonExposureMta(productTag, orderOptButton);
        // The listener is replaced on each bind and captures this bind's order, entity and
        // position, so a recycled view never acts on an earlier order.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts only when OrderUtil.isRepeatClick reports it is not a repeat.
                if (OrderUtil.isRepeatClick()) {
                    return;
                }
                handleBtnClick(button, productTag, orderOptButton, position);
            }
        });
        button.setVisibility(View.VISIBLE);
    }

    /**
     * 处理按钮点击事件
     */
    private void handleBtnClick(final TextView btn, final Order order, OrderButtonEntity button, final int position) {
        String url = null;

        // The click report is sent before dispatch for every id, including the "more" entry and
        // ids with no branch.
        mOderOpt.buttonClickMta(order, button);

        if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_PAY == button.showLabelId)// 支付
        {
            // Payment order of checks: a virtualOrderPayPlan of "A" goes straight to goToPay.
            // Otherwise a non-empty couponResult decides, and otherwise the button's own url and
            // opType decide.
            boolean showCoupon = "A".equals(order.virtualOrderPayPlan);
            if (showCoupon) {//虚拟券部分支付
                mOderOpt.goToPay(order);
            } else {
                if (!TextUtils.isEmpty(order.couponResult)) {
                    // couponResult "1" opens the coupon dialog, whose refresh callback marks this
                    // order id in the adapter for refresh. Any other non-empty value pays
                    // directly. Both paths send the PaytheBalance event with the coupon result
                    // mapped by getMtaStr.
                    if ("1".equals(order.couponResult)) {//有可用券
                        CouponViewDialog.getInstance(mActivity)
                                .showCouponView(order, mOderOpt.goToPayMta(order), new CouponViewDialog.ReCallBack() {
                                    @Override
                                    public void setRefresh() {
                                        mOderOpt.setRefreshOrderId(order.getOrderId());
                                    }
                                });
                    } else {//无可用券
                        mOderOpt.goToPay(order);
                    }
                    PersonalOrderUtil.mta(mActivity, 0, "OrderList_PaytheBalance", order.getOrderId() + "_"
                                    + PersonalOrderUtil.getMtaStr(order.couponResult)
                    );
                } else {
                    // With no couponResult, a url with opType "0" or "3" opens as a web page, and
                    // "3" also marks the order for refresh. A url with any other opType falls
                    // through with no action, and an empty url goes to goToPay.
                    if (!TextUtils.isEmpty(button.url)) {
                        if (String.valueOf(0).equals(button.opType)
                                || String.valueOf(3).equals(button.opType)) {
                            StartActivityUtils.startWebActivity(mActivity, button.url);
                            if (String.valueOf(3).equals(button.opType)) {
                                mOderOpt.setRefreshOrderId(order.getOrderId());
                            }
                            return;
                        }
                    } else {
                        mOderOpt.goToPay(order);
                    }
                }
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_BUY_AGAIN == button.showLabelId) {
            // Order types 37 and 87 use the virtual phone bill repurchase jump; every other type
            // goes through buyAgain.
            if (order.getOrderType() == PHONEORDERTYPE || order.getOrderType() == 87) { //虚拟话费充值类型
                OpenOrderApiHelper.getOrderJump().orderClickVirtualTelephoneBillBuyAgain(mActivity);
            } else {
                buyAgain(order);
            }
        } else if (16 == button.showLabelId) {//联系客服
            // With no wares nothing happens. With several wares the order detail opens at this
            // row's position. With exactly one ware, customer service opens for that ware's id.
            if (order.wareInfoList == null || order.wareInfoList.size() <= 0) {
                return;
            }
            if (order.wareInfoList.size() > 1) {
                //多商品跳转订单详情页
                mOderOpt.goToOrderDetail(order, position);
            } else {
                //在线客服
                OpenOrderApiHelper.getOrderJump().orderClickWareCustomerService(mActivity, order.getOrderId(), order.wareInfoList.get(0).wareId, "1");
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_DEL_ORDER == button.showLabelId) {//删除
            mOderOpt.onDeleteClick(order);
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITATION == button.showLabelId) {//查看邀请函
            if (!TextUtils.isEmpty(order.viewInvitationUrl)) {
                StartActivityUtils.startWebActivity(mActivity, order.viewInvitationUrl);
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONFIRM == button.showLabelId) {//确认收货
            mOderOpt.doConfirmTakeGoods(order.getOrderId(), order.getOrderType());
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_COMMENT == button.showLabelId) {//评价：单品跳单品评价页，多品跳评价中心
            // The review centre URL is the default. It stays in place when the ware list is null
            // or empty, when it has several wares, or when its single entry is null. Only one
            // non-null ware switches to the publish page, formatted with that ware id as %1$s and
            // the order id as %2$s.
            List<WareInfo> wareInfos = order.wareInfoList;
            url = "openApp.yhdMobile://virtual?params={\"category\":\"jump\",\"des\":\"rnPage\",\"moduleName\":\"JDYHDEvaluateModule\",\"properties\":{\"page\":\"EvaluateCenter\",\"currentTab\":\"0\"}}";
            WareInfo onlyWareInfo;
            if (wareInfos != null && !wareInfos.isEmpty()) {
                if (wareInfos.size() > 1) {
                    url = "openApp.yhdMobile://virtual?params={\"category\":\"jump\",\"des\":\"rnPage\",\"moduleName\":\"JDYHDEvaluateModule\",\"properties\":{\"page\":\"EvaluateCenter\",\"currentTab\":\"0\"}}";
                } else {
                    onlyWareInfo = wareInfos.get(0);
                    if (onlyWareInfo != null) {
                        url = String.format("openApp.yhdMobile://virtual?params={\"category\":\"jump\",\"des\":\"rnPage\",\"moduleName\":\"JDYHDEvaluateModule\",\"properties\":{\"page\":\"EvaluatePublish\",\"productId\":\"%1$s\",\"orderId\":\"%2$s\"}}", onlyWareInfo.wareId, order.getOrderId());
                    }
                }
            }
            OpenOrderApiHelper.getOrderJump().orderClickEvaluate(mActivity, url, 0);
        } else if (21 == button.showLabelId) {//查看取消进度
            // Label id 21 opens the cancel progress page for this order through the router.
            StartActivityUtils.jumpToCancelProgressByRouter(mActivity, order.getOrderId(), "OrderDetailNew");
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_LOGISTICS == button.showLabelId) {
            // Logistics uses the button's own web url only when it is non-empty and opType is "0";
            // otherwise it uses the trace page through the router.
            if (!TextUtils.isEmpty(button.url) && String.valueOf(0).equals(button.opType)) {
                url = button.url;
                StartActivityUtils.startWebActivity(mActivity, url);
            } else {
                StartActivityUtils.jumpToTraceByRouter(mActivity, order.getOrderId(), "OrderList");
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_SELL_EXCHANGE_MONEY == button.showLabelId
                || OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVOICE == button.showLabelId) {// 查看发票或回收
            // For both the recycle and the invoice ids, any non-empty opType opens the invoice
            // page built from the order id. The click event that follows is chosen by which of the
            // two ids was tapped.
            if (!TextUtils.isEmpty(button.opType)) {
                url = "http://home.m.shop.example/myh5invoice/eivcdetail.do?businessId=" + order.getOrderId();
                OpenOrderApiHelper.getOrderJump().orderClickCheckInvoice(mActivity, url);
            }
            if (button.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_SELL_EXCHANGE_MONEY) {
                PersonalOrderUtil.mta(mActivity, 0, "OrderList_Recycle", order.getOrderStatusId() + "_" + order.getOrderId());
            } else if (button.showLabelId == OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVOICE) {
                PersonalOrderUtil.mta(mActivity, 0, "OrderList_ViewInvoice", order.getOrderStatusId() + "_" + order.getOrderId());
            }
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_INVITE_FRIEND == button.showLabelId) {//邀请好友，获取信息
            // The activity is cast to BaseActivity here, so this branch requires the hosting
            // activity to be one at runtime.
            InviteGroupRequester.requestInviteGroup((BaseActivity) mActivity, order.getOrderId(), order.businessType, new ShareFriendListener() {
                @Override
                public void onShare(InviteShareFriend shareFriend) {
                    // On success, the share fields are passed straight to the invite jump. A null
                    // share or a missing activity ends the call.
                    if (mActivity == null || shareFriend == null) {
                        return;
                    }
                    OpenOrderApiHelper.getOrderJump().orderClickInviteFriend(mActivity, shareFriend.pageUrl, shareFriend.shareImgStr, shareFriend.timelineTitle,
                            shareFriend.title, shareFriend.weixinContent, shareFriend.weixinFriendsContent);
                }

                @Override
                public void onError(final String dialogMessage) {
                    if (mActivity == null) {
                        return;
                    }
                    mActivity.post(new Runnable() {
                        @Override
                        public void run() {
                            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(mActivity, dialogMessage == null ? "" : dialogMessage, StringUtil.getString(com.jd.lib.ordercenter.R.string.lib_oc_ok));
                            dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    updateOneItem(order.getOrderId());
                                }
                            });
                            dialog.show();
                        }
                    });
                }
            });
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CONNECT_SHOP == button.showLabelId) {//联系商家
            Bundle bundle = new Bundle();
            // The vendor id is turned into a string by concatenation before it goes into the
            // bundle.
            bundle.putString("venderId", order.getVenderId() + "");
            OpenOrderApiHelper.getOrderJump().orderClickContactBusinessesWithVenderId(mActivity, bundle);
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_CANCEL_ORDER == button.showLabelId) {
            // Status ids 0 and 12 cancel through a plain confirm dialog without requesting
            // reasons. Every other status first requests the reason list through getPCancelList.
            // Both paths send the cancel event keyed "orderType_orderStatusId_orderId".
            if (order.getOrderStatusId() == 0 || order.getOrderStatusId() == 12) {
                cancelPurchaseOrder(order);
            } else {
                getPCancelList(order);
            }
            PersonalOrderUtil.mta(mActivity, 8, "OrderList_Cancel", order.getOrderType() + "_" + order.getOrderStatusId() + "_" + order.getOrderId(), "订单列表_Cancel");
        } else if (OrderHelper.ORDER_LIST_SHOW_LABEL_ID_MORE == button.showLabelId) { // btn_more
            // The popup gets the order's whole button list, which still holds the inserted "more"
            // entry at index 0, together with the slot count 4. The chosen entity comes back
            // through handleBtnClick with the popup's view as its anchor.
            PopWindowUtil.initMoreBtnClickPopWindow(mActivity, btn, order.buttons, 4, new PopWindowUtil.MoreBtnClickListener() {
                @Override
                public void onClick(View v, OrderButtonEntity mo) {
                    handleBtnClick((TextView) v, order, mo, position);
                }
            });
        }
    }

    /**
     * Requests the pre-cancel data for one order (buttonFrom "1", buId "403") on the shared async
     * pool. The response is parsed into ApplyForRefundEntity and handed to showCancelReasonList,
     * which ignores a null result.
     */
    private void getPCancelList(final Order order) {
        OrderHttpSetting setting = new OrderHttpSetting();
        setting.setHost(OrderHelper.getHost());
        setting.setFunctionId(OrderFunctionIds.PRE_CANCEL);
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(false);
        setting.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
        setting.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());
        setting.putJsonParam("orderId", order.getOrderId());
        setting.putJsonParam("buttonFrom", "1");
        setting.putJsonParam("isDuoBaoDao", false);
        setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        setting.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        setting.putJsonParam("buId", "403");
        setting.putJsonParam("marketId", OpenApiHelper.getIClientInfo().getMarketId());
        setting.setEffect(0);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams setting) {

            }

            @Override
            public void onEnd(HttpResponse response) {
                ApplyForRefundEntity applyForRefund = UtilFactory.getInstance().getJsonParser().parseJsonToObject(response.getFastJsonObject().toString(), ApplyForRefundEntity.class);
                showCancelReasonList(order, applyForRefund);

            }

            @Override
            public void onError(HttpError error) {

            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Builds the cancel-reason bottom sheet. The dialog object is reused across calls, while its
     * content view, adapter and listeners are created fresh each time, so callbacks always refer
     * to the order passed in now.
     */
    private void showCancelReasonList(final Order order, ApplyForRefundEntity entity) {
        if (order == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        // Created on first use and then kept for the life of this view model.
        if (bottomDialog == null) {
            bottomDialog = new JDBottomDialog(mActivity);
        }
        View view = InflateUtil.inflate(mActivity, R.layout.order_cancel_bottom_layout, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.order_cancel_recycle_view);
        Button btn = view.findViewById(R.id.order_cancel_bottom_button);
        // Confirm starts disabled and is enabled once a reason is checked or the list is empty; it
        // submits the reason id stored last.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before cancelOrder runs, and cancelOrder reads cancelReasonId
                // at that moment, so the last reason checked is the one sent.
                bottomDialog.dismiss();
                cancelOrder(order);
            }
        });
        // The adapter gets the order status, order id and the cancel title string, and reports
        // each check through onChecked with the reason text and its id.
        RefundReasonAdapter adapter =
                new RefundReasonAdapter(mActivity, entity, new RefundReasonAdapter.OnCheckedListener() {
                    @Override
                    public void onChecked(String reason, int cancelReasonId) {
                        if (OKLog.D) {
                            OKLog.d("CancelReason", "reason -->> " + reason);
                        }
                        // An empty reason clears the chosen id and disables confirm. A non-empty
                        // one stores the id and enables confirm, so the latest checked reason is
                        // the one submitted.
                        if (TextUtils.isEmpty(reason)) {
                            OptButtonsViewModel.this.cancelReasonId = -1;
                            btn.setEnabled(false);;
                        } else {
                            OptButtonsViewModel.this.cancelReasonId = cancelReasonId;
                            btn.setEnabled(true);
                        }
                    }
                }, order.getOrderStatusId(), order.getOrderId(), mActivity.getResources().getString(R.string.order_detail_cancel));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        // Change animations are turned off, and the animator is then removed completely, so
        // checking a reason redraws rows without item animation.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        // When the server returns an empty reason list, confirm is enabled without waiting for a
        // selection and cancels with no reason id.
        if (entity != null && entity.value != null && entity.value.cancelReasonItemDTOList != null && entity.value.cancelReasonItemDTOList.isEmpty()) {
            cancelReasonId = -1;
            btn.setEnabled(true);
        }
        // Reason-row buttons: opType "2" or "5" opens orderTip through the openApp jump. "0", "1",
        // "3" and any other value only close the sheet. A click event is sent whenever mtaId is
        // non-empty.
        adapter.setOnClickBtnListener(new RefundReasonAdapter.OnClickBtnListener() {
            @Override
            public void onBtnClick(String orderTip, String opType, String orderFlowInfo, String mtaId, String mtaParam) {
                if (!TextUtils.equals("1", opType)
                        && !TextUtils.equals("0", opType)
                        && !TextUtils.equals("3", opType)) {
                    if (TextUtils.equals("2", opType)
                            || TextUtils.equals("5", opType)) {
                        StartActivityUtils.jumpWithOpenApp(mActivity, orderTip);
                    }
                }
                bottomDialog.dismiss();

                if (!TextUtils.isEmpty(mtaId)) {
                    //点击埋点
                    OrderCenterMtaManager.mtaClick(mActivity, mtaId, mtaParam, "OrderCenter_CancelorRefund");
                }
            }
        });
        bottomDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // The dismiss listener fires however the sheet closes (confirm, cancel or a reason-row
        // button), so the cancel page-view data is sent every time.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                JDAvaterMarkImpl.INSTANCE.sendPvData(mActivity, "OrderList_Cancel",
                        mActivity.getResources().getString(R.string.lib_order_avater_cancel_order),
                        OpenApiHelper.getILoginUserBase().getLoginUserPin(),
                        OpenApiHelper.getIClientInfo().getMarketId(), "");
            }
        });
        // Content and title are set on every call; show() runs only if the reused dialog is not
        // already on screen.
        bottomDialog.addContentWithTitle(mActivity.getResources().getString(R.string.order_detail_cancel), view, "", false);
        bottomDialog.setTitleTextColor(Color.parseColor("#2e2d2d"));
        if (!bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    /**
     * Sends the cancel request for one order from both cancel paths. It includes operationType
     * only when a positive reason id is held; for example, id 5 is sent as "5" and -1 is left out.
     */
    private void cancelOrder(final Order order) {
        if (order == null) {
            return;
        }
        OrderHttpSetting setting = new OrderHttpSetting();
        setting.setHost(OrderHelper.getHost());
        setting.setFunctionId(OrderFunctionIds.CANCEL_ORDER);
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(false);
        setting.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
        setting.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());
        setting.putJsonParam("buId", "403");
        setting.putJsonParam("marketId", OpenApiHelper.getIClientInfo().getMarketId());
        setting.setEffect(0);

        setting.putJsonParam("orderId", order.getOrderId());
        if (cancelReasonId > 0) {
            setting.putJsonParam("operationType", cancelReasonId+"");
        }
        setting.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        setting.putJsonParam("orderType", order.getOrderType());
        setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams setting) {

            }

            @Override
            public void onEnd(HttpResponse response) {
                // errInfo is a constant empty string, so both failure branches below always show
                // the generic cancel-failed string.
                final String errInfo = "";
                if (response != null) {
                    JDJSONObject responseObj = response.getFastJsonObject();
                    JDJSONObject value = responseObj.optJSONObject("value");
                    final boolean success = responseObj.optBoolean("success", false);
                    if (value != null) {
                        boolean result = value.optBoolean("result");
                        String cancelInfo = value.optString("cancelInfo", "");
                        String cancelResult = value.optString("cancelResult", "");
                        // On result true, the row is refreshed through updateOneItem and the
                        // server's cancelInfo is replaced by the success string. On false, the
                        // server's cancelInfo is kept and the generic failure text is used only
                        // when it is empty.
                        if (result) {
                            updateOneItem(order.getOrderId());
                            cancelInfo = mActivity.getResources().getString(R.string.order_detail_cancel_order_success);
                        } else {
                            if (TextUtils.isEmpty(cancelInfo)) {
                                cancelInfo = mActivity.getResources().getString(R.string.order_detail_cancle_order_failed);
                            }
                        }
                        final String toastMsg = cancelInfo;
                        // The callback may not be on the UI thread, so each toast is run through
                        // runOnUiThread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToastInCenter(mActivity, toastMsg, Toast.LENGTH_SHORT);
                            }
                        });
                    } else {
                        final String errorMsg = TextUtils.isEmpty(errInfo) ? mActivity.getResources().getString(R.string.order_detail_cancle_order_failed) : errInfo;
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToastInCenter(mActivity, errorMsg, Toast.LENGTH_SHORT);
                            }
                        });
                    }
                } else {
                    final String errInfoMsg = TextUtils.isEmpty(errInfo) ? mActivity.getResources().getString(R.string.order_detail_cancle_order_failed) : errInfo;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastInCenter(mActivity, errInfoMsg, Toast.LENGTH_SHORT);
                        }
                    });
                }
            }

            @Override
            public void onError(HttpError error) {

            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Confirm dialog for the status 0 and 12 cancel path. The left button only closes it; the
     * right button sends cancelOrder with whatever cancelReasonId currently holds, then closes.
     */
    private void cancelPurchaseOrder(final Order order) {
        final JDDialog dialog = JDDialogFactory.getInstance().
                createJdDialogWithStyle6
                        (mActivity,
                                mActivity.getResources().getString(R.string.cancel_purchase_order_sure),
                                mActivity.getResources().getString(R.string.cancel_purchase_order_msg),
                                mActivity.getResources().getString(R.string.cancel_purchase_order_wait),
                                mActivity.getResources().getString(R.string.cancel_purchase_order_confirm));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(order);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 刷新单个订单
     *
     * @param orderId 订单号
     */
    public void updateOneItem(final String orderId) {
        // Taken before the request starts and stored on the returned order through
        // setUpLocalStartTime, so the order can measure time elapsed since this refresh began.
        final long localStartTime = SystemClock.elapsedRealtime();
        OrderHelper.updateOneItem(mActivity, orderId, new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams setting) {
            }

            @Override
            public void onEnd(HttpResponse response) {
                // Only the first order in orderInfoItemDTOList is used. Any exception while
                // reading the response, such as a missing "value" object, is caught and printed
                // only when OKLog.E is on.
                try {
                    JDJSONArray array = response.getFastJsonObject().optJSONObject("value").optJSONArray("orderInfoItemDTOList");
                    ArrayList<Order> dataList = Order.getOrderListFromJsonArray(array);
                    if (dataList != null && dataList.size() > 0) {
                        final Order order = dataList.get(0);
                        if (order == null) {
                            return;
                        }
                        OrderHelper.setUpLocalStartTime(localStartTime, order);
                        mActivity.post(new Runnable() {
                            @Override
                            public void run() {
                                //订单状态不再属于当前列表时移除，否则替换为最新数据
                                if ("1".equals(mCurState) && order.getOrderStatusId() != 1) {
                                    removeOneItem(orderId, false);
                                } else if ("32".equals(mCurState) && order.getOrderStatusId() != 0) {
                                    removeOneItem(orderId, false);
                                } else if ("0".equals(mCurState) && order.getOrderStatusId() != 12) {
                                    removeOneItem(orderId, false);
                                } else if (TextUtils.equals("1", order.isDeleted)) {// 标识已被删除,本地移除
                                    removeOneItem(orderId, true);
                                } else if (mOderOpt.getData() != null && mOderOpt.getData().size() > 0) {
                                    int itemCount = mOderOpt.getData().size();
                                    for (int i = 0; i < itemCount; i++) {
                                        MultiItemEntity entity = mOderOpt.getData().get(i);
                                        if (entity instanceof Order) {
                                            Order o = (Order) entity;
                                            if (mOderOpt.getData().get(i) != null && TextUtils.equals(o.getOrderId(), order.getOrderId())) {
                                                mOderOpt.getData().set(i, order);
                                                mNeedUpdateAllList = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The adapter is notified after every branch, including when no
                                // entry matched.
                                mOderOpt.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    if (OKLog.E) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HttpError error) {
                Log.e("TAG-zhifu", "onError: ===============");
            }
        });
    }

    /**
     * Replaces the first Order entry whose id matches with newOrder, notifies the adapter, then
     * runs the same empty-state check as removeOneItem. A null order or an empty id returns
     * without change.
     */
    private void refreshOrder(String orderId, Order newOrder) {
        if (newOrder == null || TextUtils.isEmpty(orderId)) {
            return;
        }

        int itemCount = mOderOpt.getData().size();
        for (int i = 0; i < itemCount; i++) {
            MultiItemEntity entity = mOderOpt.getData().get(i);
            if (entity instanceof Order) {
                Order o = (Order) entity;
                if (orderId.equals(o.getOrderId())) {
                    mOderOpt.getData().set(i, newOrder);
                    mNeedUpdateAllList = true;
                    mOderOpt.notifyDataSetChanged();


                    int count = mOderOpt.getData().size();
                    if (count == 0) {
                        if (mAdapterListener != null) {
                            mAdapterListener.onShowEmpty();
                        }
                    } else if (count == 1) {
                        MultiItemEntity entity1 = mOderOpt.getData().get(0);
                        if (entity1 instanceof Order) {
                            Order o1 = (Order) entity1;
                            if (o1.isShowFooter && mAdapterListener != null) {
                                mAdapterListener.onShowEmpty();
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 再次购买
     *
     * @param order
     */
    private void buyAgain(Order order) {
        switch (order.orderExtInfoDTO.newBuyAgain) {
            case 0:
                ToastUtils.showToastInCenter(mActivity, mActivity.getString(R.string.canbuyAgain_false), Toast.LENGTH_LONG);
                break;

            case 1:
                Toast.makeText(mActivity, "再次购买1：进入详情页", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                com.jd.lib.ordercenter.core.helper.OrderHelper.addProductsToCart(mActivity, WareInfo.getProductList(order.wareInfoList, 4), new com.weltetia.common.entity.SourceEntity("Orderdetail_BuyAgain_New", ""), 4);
                break;
            case 3:
                Toast.makeText(mActivity, "再次购买3：跳转Web页面", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 本地移除订单，按orderId匹配
     *
     * @param orderId
     */

    public void removeOneItem(String orderId) {
        removeOneItem(orderId, true);
    }

    /**
     * 本地移除订单，按orderId匹配
     *
     * @param orderId
     */
    public void removeOneItem(String orderId, boolean isExternalRemove) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        int itemCount = mOderOpt.getData().size();
        for (int i = 0; i < itemCount; i++) {
            MultiItemEntity entity = mOderOpt.getData().get(i);
            if (entity instanceof Order) {
                Order o = (Order) entity;
                if (orderId.equals(o.getOrderId())) {
                    mOderOpt.getData().remove(i);
                    mNeedUpdateAllList = true;
                    mOderOpt.notifyDataSetChanged();
                    int count = mOderOpt.getData().size();
                    if (count == 0) {
                        if (mAdapterListener != null) {
                            mAdapterListener.onShowEmpty();
                        }
                    } else if (count == 1) {
                        MultiItemEntity entity1 = mOderOpt.getData().get(0);
                        if (entity1 instanceof Order) {
                            Order o1 = (Order) entity1;
                            if (o1.isShowFooter && mAdapterListener != null) {
                                mAdapterListener.onShowEmpty();
                            }
                        }
                    }
                    // itemCount was taken before the removal, so the loop must stop here or it
                    // would index past the shortened list.
                    break;
                }
            }
        }
    }

    /**
     * 请求一条新订单并追加到列表数据
     */
    public void addOneItem() {
        // The second argument is the current item count plus one, as a string; with 10 items it
        // passes "11".
        OrderHelper.addOneItemToList(mActivity, mFunctionId, mOderOpt.getData().size() + 1 + "", addOneItemListener);
    }

    /**
     * 追加单条订单的请求回调
     */
    HttpGroup.OnCommonListener addOneItemListener = new HttpGroup.OnCommonListener() {

        @Override
        public void onReady(HttpGroup.HttpSettingParams setting) {
        }

        @Override
        public void onEnd(HttpResponse response) {
            try {
                JDJSONArray array = response.getFastJsonObject().optJSONArray("orderList");
                final ArrayList<Order> newDataList = Order.getOrderListFromJsonArray(array);
                mActivity.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newDataList != null && newDataList.size() != 0) {
                            if (newDataList != null && newDataList.size() > 0 && mOderOpt.getData() != null) {
                                int itemCount = mOderOpt.getData().size();
                                boolean orderHadDeleted = false;
                                for (int i = 0; i < itemCount; i++) {
                                    MultiItemEntity entity = mOderOpt.getData().get(i);
                                    if (entity instanceof Order) {
                                        Order o = (Order) entity;
                                        if (o.getOrderId().equals(newDataList.get(0).getOrderId())) {
                                            orderHadDeleted = true;
                                            break;
                                        }
                                    }
                                }
                                if (!orderHadDeleted) {
                                    mOderOpt.getData().addAll(newDataList);
                                    mOderOpt.notifyDataSetChanged();
                                }

                            } else {
                                mOderOpt.notifyDataSetChanged();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                if (OKLog.E) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(HttpError error) {

        }
    };

    /**
     * Dismisses and drops the held dialog, and dismisses the coupon dialog instance obtained for
     * this activity.
     */
    public void setDialogDestroy() {
        if (jdDialog != null) {
            jdDialog.dismiss();
            jdDialog = null;
        }
        CouponViewDialog.getInstance(mActivity).setDismiss();
    }

    /**
     * The listener set here receives onShowEmpty from removeOneItem and refreshOrder; while it is
     * null, the empty state is not reported.
     */
    public void setAdapterListener(AdapterListener mAdapterListener) {
        this.mAdapterListener = mAdapterListener;
    }

    public AdapterListener getAdapterListener() {
        return mAdapterListener;
    }

    /**
     * The only way to clear the flag, since this class itself only ever sets it to true.
     */
    public void setNeedUpdateAllList(boolean needUpdateAllList) {
        this.mNeedUpdateAllList = needUpdateAllList;
    }

    public boolean isNeedUpdateAllList() {
        return this.mNeedUpdateAllList;
    }

    /**
     * Changes which list addOneItem requests from on its next call.
     */
    public void setFunctionId(String functionId) {
        this.mFunctionId = functionId;
    }

    public String getFunctionId() {
        return this.mFunctionId;
    }
}
