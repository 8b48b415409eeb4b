/*
 * Backs the order detail screen: reads the order id from the launching intent, asks
 * OrderDetailModel to load or act on the order, and turns each JSON reply into calls on
 * OrderDetailView. Replies come back through onResponse or onFailure, keyed by the model's
 * function id, so one switch routes every request type. A successful detail load stores the parsed
 * Order, the raw detail object, the ware list and the button list in fields. The many getters then
 * read from that shared state, so their values only change after the next successful load. Action
 * methods record a result type that the caller can read when returning to the list.
 */
package com.jd.lib.ordercenter.myorderdetail.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.DiliverManInfoBean;
import com.jd.lib.ordercenter.core.model.AmountItem;
import com.jd.lib.ordercenter.core.model.BannerInfo;
import com.jd.lib.ordercenter.core.model.ExtTagItem;
import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.MtaEvent;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.PriceEntity;
import com.jd.lib.ordercenter.core.model.SendWord;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.util.JumpUtils;
import com.jd.lib.ordercenter.core.util.StringUtils;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.view.contract.OrderDetailView;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.DiliverManInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * 订单详情页（旧版）的 presenter：读取页面参数，经 OrderDetailModel 请求订单，把应答填到 OrderDetailView。
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    /**
     * Created in the constructor with this presenter and the activity, so the model holds a
     * reference back to this presenter.
     */
    public OrderDetailModel detailModel;
    private final BaseActivity activity;

    /**
     * Empty until handleIntent runs; urgeOrder sends it as the title.
     */
    private String orderId = "";
    private Order order;
    /**
     * Starts as an empty object so the getters that read it return null, false or 0 before the
     * first load instead of failing.
     */
    private JSONObject detail = new JSONObject();
    /**
     * Replaced on each load, never left null: an order without a ware list gets a fresh empty
     * list.
     */
    private ArrayList<WareInfo> wares = new ArrayList<>();
    private ArrayList<OrderButtonEntity> orderButtons = new ArrayList<>();
    /** 返回列表的 modified_type：0 移除该单，1 整体刷新，2/3/4 刷新或移出该单（2 状态变化，3 取消，4 评价） */
    private int modifiedType = 0;
    /**
     * Set only by onResultType and never cleared here, so once any action reports a result it
     * stays true for the presenter's lifetime.
     */
    private boolean resultUpdated = false;
    /**
     * Remembered from the last cancelOrder or confirmCancel call and reused when the pre-cancel
     * and cancel replies arrive, because those replies do not carry the type.
     */
    private int cancelType;

    public OrderDetailPresenter(BaseActivity activity) {
        this.activity = activity;
        this.detailModel = new OrderDetailModel(this, activity);
    }

    /**
     * Stands in for the view after the page has gone, so late callbacks from getUI() do not touch
     * a dead screen.
     */
    @Override
    protected IBaseUI createNullObject() {
        // 页面已离开时，迟到的应答什么都不做
        return (IBaseUI) Proxy.newProxyInstance(OrderDetailView.class.getClassLoader(),
                new Class<?>[]{OrderDetailView.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class<?> type = method.getReturnType();
                        // Boolean methods get Boolean.FALSE, other non-void primitive returns get
                        // the boxed integer 0, and void or object returns get null.
                        return type == boolean.class ? Boolean.FALSE : type.isPrimitive() && type != void.class ? 0 : null;
                    }
                });
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // A null intent stops here without loading anything.
        if (intent == null) {
            return false;
        }
        orderId = StringUtils.getIntentValue(intent, "orderId", "");
        // The load is started before the id is checked, so it also runs when the id is empty; the
        // return value only reports whether an id was found.
        detailModel.loadOrder();
        return !TextUtils.isEmpty(orderId);
    }

    public OrderDetailModel getModel() {
        return detailModel;
    }

    public void reloadOrder() {
        detailModel.loadOrder();
    }

    public void refreshOrder() {
        detailModel.loadOrder();
    }

    /** 请求应答（code 为 0） */
    public void onResponse(String functionId, String text) {
        // If parsing yields null, an empty JSONObject replaces it, so each branch can call getters
        // without its own null check.
        JSONObject body = JSON.parseObject(text);
        if (body == null) {
            body = new JSONObject();
        }
        switch (functionId) {
            case OrderDetailModel.FID_ORDER_DETAIL:
                onOrderLoaded(body);
                break;
            case OrderDetailModel.FID_PRE_CANCEL:
                showCancelDialog(body);
                break;
            case OrderDetailModel.FID_CANCEL:
                // Either flag is enough: cancelResult "1" with success false still counts as
                // cancelled, and so does success true with no cancelResult.
                boolean cancelled = "1".equals(body.getString("cancelResult")) || body.getBooleanValue("success");
                if (cancelled) {
                    // Tracking uses cancelType, which was set by the cancelOrder or confirmCancel
                    // call that started this request.
                    getUI().trackCancelSuccess(cancelType);
                }
                getUI().onCancelResult(cancelled, body.getString("cancelInfo"));
                break;
            case OrderDetailModel.FID_CONFIRM:
                // Confirming receipt marks the result as type 2 (status changed) and then reloads,
                // so the screen shows the new status.
                onResultType(2);
                reloadOrder();
                break;
            case OrderDetailModel.FID_DELETE:
                // Type 0 tells the list to drop this order; it is recorded before the view hears
                // the delete result.
                onResultType(0);
                getUI().onDeleteResult(body.getBooleanValue("result"));
                break;
            case OrderDetailModel.FID_EDIT_ENABLE:
                JSONObject edit = body.getJSONObject("orderEditEnable");
                // The modify page opens only when orderEditEnable exists and orderCanEdit is true;
                // otherwise its text is shown, or an empty message if the whole object is missing.
                if (edit != null && edit.getBooleanValue("orderCanEdit")) {
                    detailModel.openModifyPage();
                } else {
                    getUI().showMessageDialog(edit == null ? "" : edit.getString("text"), 1);
                }
                break;
            case OrderDetailModel.FID_STOCK_LIST:
                // Both stock lists go through parseList, so a missing array becomes an empty list
                // rather than null.
                getUI().showStockDialog(activity.getString(R.string.order_detail_in_stock_available),
                        activity.getString(R.string.order_detail_in_stock_unavailable),
                        parseList(body.getJSONArray("availableStockList"), WareInfo.class),
                        parseList(body.getJSONArray("noAvailableStockList"), WareInfo.class),
                        activity.getString(R.string.order_detail_in_stock_none));
                break;
            case OrderDetailModel.FID_STOCK_APPLY:
                getUI().showInfoAndRefresh(body.getString("message"));
                break;
            default:
                break;
        }
    }

    /** 请求失败（code 非 0 或网络错误）；text 为应答原文 */
    public void onFailure(String functionId, String text) {
        // A null text or a body without errorMsg leaves msg null, and the toasts below receive
        // that null.
        JSONObject body = text == null ? null : JSON.parseObject(text);
        String msg = body == null ? null : body.getString("errorMsg");
        switch (functionId) {
            case OrderDetailModel.FID_ORDER_DETAIL:
                getUI().onRefreshFinished();
                // With no order yet the first load failed and there is nothing to show, so the
                // no-order dialog appears; after a good load a failed refresh only shows a toast
                // over the existing content.
                if (order == null) {
                    getUI().showNoOrderDialog();
                } else {
                    getUI().showErrorToast((byte) 1, msg, false);
                }
                break;
            case OrderDetailModel.FID_PRE_CANCEL:
                getUI().showCancelError();
                break;
            case OrderDetailModel.FID_CANCEL:
                getUI().onCancelResult(false, msg);
                break;
            case OrderDetailModel.FID_CONFIRM:
                getUI().showReceiveFailed();
                break;
            case OrderDetailModel.FID_DELETE:
                getUI().showDeleteFailed();
                break;
            default:
                getUI().showErrorToast((byte) 1, msg, false);
                break;
        }
    }

    private void onOrderLoaded(JSONObject body) {
        // The order sits two levels down, under orderDetail.order; a missing level at either step
        // ends the load with the no-order dialog.
        JSONObject data = body.getJSONObject("orderDetail");
        JSONObject orderJson = data == null ? null : data.getJSONObject("order");
        if (orderJson == null) {
            getUI().onRefreshFinished();
            getUI().showNoOrderDialog();
            return;
        }
        // All fields are assigned before any view call, so any getter used while rendering already
        // sees the new order.
        order = orderJson.toJavaObject(Order.class);
        detail = data;
        wares = order.getWareInfoList() == null ? new ArrayList<WareInfo>() : order.getWareInfoList();
        orderButtons = parseButtons(orderJson.getJSONArray("detailButtons"));
        // A missing receiver becomes an empty object, so name, mobile and address are passed as
        // null rather than failing.
        JSONObject receiver = orderJson.getJSONObject("receiver");
        if (receiver == null) {
            receiver = new JSONObject();
        }
        OrderDetailView ui = getUI();
        ui.showInfoContent();
        String trackText = detail.getString("trackText");
        String preSaleInfo = detail.getString("preSaleInfo");
        // 预售订单：已有物流时显示物流，否则显示预售说明或定金/尾款进度
        if (!detail.containsKey("preSaleStatus")) {
            ui.showOrderTrackStatus(trackText, detail.getString("trackTime"), false);
        } else if (!TextUtils.isEmpty(trackText)) {
            ui.showLogisticsStatus(trackText, detail.getString("trackTime"));
        } else if (!TextUtils.isEmpty(preSaleInfo)) {
            ui.showPreSaleInfo(preSaleInfo);
        } else {
            ui.showPreSaleStatus(detail.getIntValue("preSaleStatus"));
        }
        String modificationStatus = detail.getString("modificationStatus");
        // The edit flag is true only for a non-empty modificationStatus; the install flag comes
        // from installTraceText in the detail object assigned above.
        ui.showOrderStatus(order.getOrderStatusName(), detail.getString("refundStatus"), !TextUtils.isEmpty(modificationStatus),
                modificationStatus, detail.getString("orderCode"), !TextUtils.isEmpty(getInstallTraceText()),
                detail.getString("stockMaterial"), detail.getObject("vipBanner", BannerInfo.class));
        ui.showCountDown(detail.getString("affirmReceiptDesc"));
        ui.showReceiverInfo(receiver.getString("customerName"), receiver.getString("mobile"), receiver.getString("address"));
        ui.showBuyersMessage(detail.getString("buyersMessage"));
        JSONObject idCard = detail.getJSONObject("idCardInfo");
        if (idCard == null) {
            idCard = new JSONObject();
        }
        ui.showIdCardInfo(idCard.getBooleanValue("needUpload"), idCard.getString("title"), idCard.getString("content"),
                idCard.getString("uploadText"), idCard.getIntValue("status"), idCard.getObject("exposure", MtaEvent.class));
        ui.showShopEntrance(order.canGoToShop, 0, order.shopName);
        ui.showImEntrance(detail.getBooleanValue("showIm"), detail.getString("imContent"),
                ContextCompat.getDrawable(activity, R.drawable.lib_order_purchase_detail_contact_service));
        ui.showProductList("OrderDetail");
        ui.showCustomizedGoods(detail.getString("customizedGoodsTitle"), detail.getString("customizedGoodsContent"));
        ui.showMoreProducts();
        ui.showPaymentInfo(detail.getString("paymentText"), order.price, order.dataSubmit, true);
        JSONObject presale = detail.getJSONObject("presaleMoney");
        // The presale money row is only shown when the presaleMoney object exists; its payment
        // flag comes from byEmStage.
        if (presale != null) {
            ui.showPresaleMoney(presale.getString("deposit"), presale.getString("balance"), presale.getString("payDateDesc"),
                    presale.getBooleanValue("byEmStage"), 0, presale.getString("finalPrice"), order.orderStatusId);
        }
        FreightInfo freightInfo = detail.getObject("freightInfo", FreightInfo.class);
        JSONArray amounts = detail.getJSONArray("amountList");
        // Every amount row is passed the same freightInfo; a missing amountList adds no rows.
        for (int i = 0; amounts != null && i < amounts.size(); i++) {
            ui.addAmountItem(amounts.getObject(i, AmountItem.class), freightInfo);
        }
        ui.showFreightInsurance(parseList(detail.getJSONArray("freightInsurance"), PriceEntity.class));
        ui.showPayType(order.paymentType, receiver.getString("address"));
        ui.showDeliveryInfo(detail.getString("deliveryType"), detail.getString("deliveryDesc"),
                stringList(detail.getJSONArray("deliveryLines")), null);
        ui.showReceiptInfo(detail.getString("invoiceType"), detail.getString("invoiceTip"),
                stringList(detail.getJSONArray("invoiceLines")));
        ui.showGiftCard(detail.getObject("sendWord", SendWord.class));
        ui.showExtEntrances(parseList(detail.getJSONArray("extTagItems"), ExtTagItem.class));
        // staffInfo is read twice, into two bean types, for the photo and for the head view.
        ui.showDeliveryManPhoto(orderJson.getObject("staffInfo", DiliverManInfoBean.class), detail.getBooleanValue("needSendGift"),
                detail.getString("giftInfo"));
        ui.showDeliveryManHead(orderJson.getObject("staffInfo", DiliverManInfo.class));
        ui.showDuoBaoTip(detail.getString("shunfengText"));
        ui.showAfterSale(detail.getBooleanValue("showAfterSale"));
        ui.showOrderButtons();
        // The refresh indicator ends only after every section has been drawn.
        ui.onRefreshFinished();
    }

    private void showCancelDialog(JSONObject body) {
        ArrayList<String> reasons = new ArrayList<>();
        JSONArray list = body.getJSONArray("refundReasonList");
        // Only refundReasonDesc is kept from each reason, in server order; a missing list gives an
        // empty reason list.
        for (int i = 0; list != null && i < list.size(); i++) {
            reasons.add(list.getJSONObject(i).getString("refundReasonDesc"));
        }
        getUI().showCancelBottomDialog(cancelType, body.getString("tip"), parseList(body.getJSONArray("wareInfoList"), WareInfo.class),
                body.getString("tipSub"), reasons);
    }

    /**
     * A null array yields an empty list; each element is converted to type by fastjson.
     */
    private static <T> ArrayList<T> parseList(JSONArray array, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getObject(i, type));
        }
        return list;
    }

    /**
     * Copies four fields per button; a missing key leaves 0, null or false as the default.
     */
    private static ArrayList<OrderButtonEntity> parseButtons(JSONArray array) {
        ArrayList<OrderButtonEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            OrderButtonEntity button = new OrderButtonEntity();
            button.showLabelId = item.getIntValue("showLabelId");
            button.showLabel = item.getString("showLabel");
            button.url = item.getString("url");
            button.canClick = item.getBooleanValue("canClick");
            list.add(button);
        }
        return list;
    }

    /**
     * Keeps elements in order as strings; a null array gives an empty list.
     */
    private static ArrayList<String> stringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    // ---- 操作 ----

    /** 取消订单：先查询取消原因，再弹出取消底部弹窗；申请退款（1001）打开订单支持（申请退款）页 */
    public void cancelOrder(int type, String mtaParam) {
        // The type is stored before branching, so even the 1001 path updates what getCancelId
        // returns.
        cancelType = type;
        // Refund requests (1001) skip the pre-cancel query and its dialog entirely.
        if (type == 1001) {
            getUI().toOrderSupport();
            return;
        }
        detailModel.preCancel(type);
    }

    /** 取消弹窗中确认取消 */
    public void confirmCancel(int type, String reason) {
        // Stored again because the dialog may confirm a different type than the one first
        // requested.
        cancelType = type;
        detailModel.cancel(type, reason);
    }

    public void confirmReceipt() {
        detailModel.confirmReceipt();
    }

    public void deleteOrder() {
        detailModel.deleteOrder();
    }

    /** 催单：先做催单前置查询，由 OrderDetailLauncher 按结果弹窗或打开催单页（来源 0 = 订单详情） */
    public void urgeOrder() {
        // The order id travels as the title with a count of 0; before a load, the type and status
        // passed on are 0 and -1.
        TitledCountInfo info = new TitledCountInfo();
        info.title = orderId;
        info.count = 0;
        OrderDetailLauncher.urgeOrder(activity, info, getOrderType(), getOrderStatusId());
    }

    /** 去支付：打开订单的支付页（收银台） */
    public void payOrder() {
        // The URL is taken from the last loaded detail; before a load it is null.
        JumpUtils.openUrl(activity, detail.getString("payUrl"));
    }

    public void downloadInvoice() {
        JumpUtils.openUrl(activity, detail.getString("invoiceUrl"));
    }

    /**
     * Opens with the activity passed in, not the presenter's own; orderId and pageParam are not
     * read here.
     */
    public void openPresaleDetail(Activity activity, String orderId, String pageParam) {
        JumpUtils.openUrl(activity, detail.getString("presaleUrl"));
    }

    /**
     * Called by action handlers to record what the list should do with this order; the latest call
     * wins.
     */
    public void onResultType(int type) {
        modifiedType = type;
        resultUpdated = true;
    }

    public boolean isResultUpdated() {
        return resultUpdated;
    }

    public int getModifiedType() {
        return modifiedType;
    }

    // ---- 订单数据 ----

    public Order getOrder() {
        return order;
    }

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<WareInfo> getWares() {
        return wares;
    }

    public ArrayList<OrderButtonEntity> getOrderButtons() {
        return orderButtons;
    }

    public int getOrderType() {
        // Order-derived getters fall back to fixed defaults before a load: 0 here, -1 for status
        // and vender id, and an empty shop id.
        return order == null ? 0 : order.orderType;
    }

    public String getOrderTypeCode() {
        return String.valueOf(getOrderType());
    }

    public int getOrderStatusId() {
        return order == null ? -1 : order.orderStatusId;
    }

    public long getVenderId() {
        return order == null ? -1L : order.getVenderId();
    }

    public String getShopId() {
        return order == null ? "" : order.shopId;
    }

    public boolean canEnterShop(String pageParam) {
        return order != null && order.canGoToShop;
    }

    /** 下单时间（毫秒）；dataSubmit 无法解析时为 0 */
    public long getCreateTime() {
        // A missing order or an empty dataSubmit returns 0 without trying to parse.
        if (order == null || TextUtils.isEmpty(order.dataSubmit)) {
            return 0L;
        }
        try {
            // The text is parsed as year-month-day hour:minute:second in the device's default time
            // zone, and the result is epoch milliseconds.
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                    .parse(order.dataSubmit).getTime();
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }

    public int getProductQuantity() {
        // Counts ware entries, not the summed quantity of items.
        return wares.size();
    }

    public String getReceiverName() {
        JSONObject receiver = receiver();
        return receiver.getString("customerName");
    }

    public String getPhone() {
        return receiver().getString("mobile");
    }

    public String getAddressId() {
        return receiver().getString("addressId");
    }

    /**
     * Reads the receiver from the raw detail JSON rather than from the Order bean, and returns an
     * empty object when either level is missing, so the three receiver getters return null instead
     * of failing.
     */
    private JSONObject receiver() {
        JSONObject orderJson = detail.getJSONObject("order");
        JSONObject receiver = orderJson == null ? null : orderJson.getJSONObject("receiver");
        return receiver == null ? new JSONObject() : receiver;
    }

    public String getTrackId() {
        // A missing trackId becomes an empty string; getSourceType below does the same.
        return detail.getString("trackId") == null ? "" : detail.getString("trackId");
    }

    public String getSourceType() {
        return detail.getString("sourceType") == null ? "" : detail.getString("sourceType");
    }

    public long getCountDownSeconds() {
        return detail.getLongValue("countDownSeconds");
    }

    public int getBuyAgainType() {
        // The default of 1 applies only when the key is absent; a key that is present but null
        // reads as 0.
        return detail.containsKey("buyAgainType") ? detail.getIntValue("buyAgainType") : 1;
    }

    public String getBuyAgainUrl() {
        return order == null ? null : order.newBuyAgainUrl;
    }

    public String getBuyAgainSkuId() {
        return order == null ? null : order.newBuyAgainSku;
    }

    public String getInvitationUrl() {
        return order == null ? null : order.viewInvitationUrl;
    }

    public String getRefundUrl() {
        return detail.getString("refundUrl");
    }

    public MtaEvent getRefundEvent() {
        return detail.getObject("refundEvent", MtaEvent.class);
    }

    public MtaEvent getRefundEventExpo() {
        return detail.getObject("refundEventExpo", MtaEvent.class);
    }

    public String getRefundStatus() {
        return detail.getString("refundStatus");
    }

    public String getCancelId() {
        // Gives "0" until a cancel has been started.
        return String.valueOf(cancelType);
    }

    public String getInstallTraceText() {
        return detail.getString("installTraceText");
    }

    public String getTradeInText() {
        return detail.getString("tradeInText");
    }

    public String getTradeInUrl() {
        return detail.getString("tradeInUrl");
    }

    public String getWxCardUrl() {
        return detail.getString("wxCardUrl");
    }

    public boolean hasAddedWxCard() {
        return detail.getBooleanValue("addedWxCard");
    }

    public ArrayList<String> getPayLines() {
        return stringList(detail.getJSONArray("payLines"));
    }

    public String getPayTipText() {
        return detail.getString("payTipText");
    }

    public String getPayFootnote() {
        return detail.getString("payFootnote");
    }

    public String getTrackingUrl() {
        return detail.getString("trackingUrl");
    }

    public String getPresaleStartTime() {
        return detail.getString("presaleStartTime");
    }

    public String getPresaleEndTime() {
        return detail.getString("presaleEndTime");
    }

    /** 定金支付状态：0 可支付，1 已支付，2 未开始，3 已超时 */
    public int getBargainPayState(int orderStatus) {
        // The value comes straight from bargainPayState in the detail object, and 0 is returned
        // when the key is missing.
        return detail.getIntValue("bargainPayState");
    }

    /** 尾款支付状态：0 可支付，1 已支付，2 未开始，3 已超时 */
    public int getBalancePayState(int orderStatus) {
        return detail.getIntValue("balancePayState");
    }

    public Order getCourierInfo() {
        return order;
    }

    public int getShowStatus() {
        return detail.getIntValue("urgeShowStatus");
    }

    public boolean isPopupShown() {
        return detail.getBooleanValue("urgePopup");
    }

    public boolean isOverseas() {
        // Only the value 1 counts as overseas.
        return order != null && order.internationalOrder == 1;
    }

    public boolean isShowDuoBao() {
        return detail.getBooleanValue("isDuoBaoDao");
    }

    public boolean canUploadIdCard() {
        return detail.getBooleanValue("canUploadIdCard");
    }

    public String getIdCardUrl() {
        return detail.getString("idCardUrl");
    }

    public boolean isDeliveryManShown() {
        // True only when an order is loaded and it has staffInfo.
        return order != null && order.staffInfo != null;
    }

    public boolean isOnlineOrder() {
        return detail.getBooleanValue("onlineOrder");
    }

    public boolean isPhysicalGift() {
        return detail.getBooleanValue("physicalGift");
    }

    public boolean isNeedCancel() {
        return detail.getBooleanValue("needCancel");
    }
}
