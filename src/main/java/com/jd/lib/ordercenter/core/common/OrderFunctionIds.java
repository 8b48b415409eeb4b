/*
 * The functionId strings for order-center SDK requests, plus the fixed values of the common
 * sdkName, sdkVersion and sdkClient params. Several strings match constants in
 * core.constant.FunctionIds; for example, CONFIRM_GOODS is "confirm" in both, and ORDER_CONFIG
 * equals GET_CONFIG_MSG. The same server interface can therefore be named from either class.
 */
package com.jd.lib.ordercenter.core.common;

/**
 * 订单中心 SDK 请求的 functionId 及公共参数 sdkName / sdkVersion / sdkClient 的值。
 */
public final class OrderFunctionIds {
    /**
     * UpdateOrderBusinessAction sends this as the app name param.
     */
    public static final String SDK_NAME = "ordercenter";
    public static final String SDK_VERSION = "1.0.0";
    public static final String SDK_CLIENT = "android";

    /** 取消前查询（退款信息、原因）：ApplyForRefundEntity */
    public static final String PRE_CANCEL = "preCancelOrder";
    /** 取消订单：CancelOrderEntity */
    public static final String CANCEL_ORDER = "cancelOrder";
    /** 采购单列表：PurchaseOrderListModel */
    public static final String PURCHASE_ORDER_LIST = "purchaseOrderList";
    /** 订单列表配置：ConfigMsgEntity */
    public static final String ORDER_CONFIG = "getConfigMsg";
    /** 确认收货：ConfirmGoodsEntity */
    public static final String CONFIRM_GOODS = "confirm";
    /** 取消进度：CancelProgressEntity */
    public static final String CANCEL_PROGRESS = "getCancelProgress";
    /** 采购单详情：PurchaseOrderDetailPlatformEntity */
    public static final String PURCHASE_ORDER_DETAIL = "purchaseOrderDetail";
    /** 订单详情：OrderDetailPlatformEntity */
    public static final String ORDER_DETAIL = "myOrderInfo";
    /** 物流跟踪：TrackFloorEntity */
    public static final String LOGISTICS_TRACK = "orderTrackBusiness";
    /** 取消采购单 */
    public static final String CANCEL_PURCHASE_ORDER_LIST = "cancelPurchaseOrder";

    private OrderFunctionIds() {
    }
}
