/*
 * Server interface names for the order list, filters, progress, edit and cancel requests. Values
 * can repeat those in OrderFunctionIds; for example, CANCEL_ORDER is "cancelOrder" in both, and
 * Actions.CANCEL_REFUND uses the same string. Changing one does not change the others.
 */
package com.jd.lib.ordercenter.core.constant;

/**
 * 订单中心接口的 functionId（服务端接口名）。
 */
public final class FunctionIds {
    /** 订单列表配置（tab、消息、搜索入口）：ConfigMsgEntity */
    public static final String GET_CONFIG_MSG = "getConfigMsg";
    /** 订单列表气泡：BubbleEntity */
    public static final String CHECK_LIST_BUBBLE = "orderBubble.style";
    /** 订单筛选列表：FilterOrderEntity */
    public static final String GET_ORDER_FILTER_LIST = "getOrderFilterList";
    /** 确认收货：ConfirmGoodsEntity */
    public static final String CONFIRM_GOODS = "confirm";
    /** 安装进度：InstallTraceEntity */
    public static final String INSTALL_TRACE = "getInstallTrace";
    /** 取消进度：CancelProgressEntity */
    public static final String CANCEL_PROGRESS = "getCancelProgress";
    /** 修改订单信息：EditOrderInfoAll */
    public static final String ORDER_EDIT_INFO = "orderEditInfoNew";
    /** 订单是否可修改：ModifyOrderEntity */
    public static final String MODIFY_ORDER = "orderEditEnable";
    /** 撤销申请：ApplyRevokeEntity */
    public static final String APPLY_REVOKE = "applyRevoke";
    /** 取消订单：CancelOrderEntity */
    public static final String CANCEL_ORDER = "cancelOrder";

    private FunctionIds() {
    }
}
