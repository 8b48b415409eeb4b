/*
 * Carries one order detail event as a BaseEvent. The type string, taken from the constants here,
 * tells a receiver what happened, while orderId, message, venderId, the after-sale data, eventKey
 * and bundle carry its details. Each constructor fills more fields than the one before it, and any
 * field it does not take stays null.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.os.Bundle;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;
import com.weltetia.cleanmvp.common.BaseEvent;

public class NewOrderDetailEvent extends BaseEvent {
    //真正的Event执行类型
    public String type;
    //正在操作的订单ID
    public String orderId;

    public String message;

    //商家ID
    public String venderId;
    /**
     * Event type values. Each string is distinct, so a receiver can match type against them with
     * equals, and the od_ and wj_ prefixes keep the two groups apart.
     */
    public static final String GET_ORDER_INFO_FAILED = "od_get_order_info_failed";
    public static final String NEW_FAIL = "new_fail";
    public static final String CHECK_INVOICE = "od_check_invoice";
    public final static String ORDER_CANCEL_ON_ERROR = "od_cancel_on_error";

    public final static String ORDER_CUSTOMS_IS_CANCEL = "od_custom_cancel";
    public final static String ORDER_CUSTOMS_NOT_CANCEL = "od_custom_cant_cancel";
    public final static String ORDER_CUSTOMS_GO_REFUND = "od_custom_go_refund";
    public final static String ORDER_PRE_CANCEL_NORMAL = "od_pre_cancel";

    public final static String JUMP_TO_IM ="od_jump_to_im";
    public final static String JUMP_TO_LOGISTICS_TRACK = "od_jump_to_logistics_track";
    public final static String JUMP_TO_REPAIR = "od_jump_to_repair";
    public final static String JUMP_TO_CANCEL_PROGRESS = "od_jump_to_cancel_progress";
    public final static String JUMP_TO_PRODUCT_DETAIL = "od_jump_to_product_detail";
    public final static String INVOICE_DOWNLOAD = "od_invoice_download";

    public final static String NEED_REFRESH = "od_need_refresh";
    public final static String DELETE_ORDER_IS_SUCCESS = "od_delete_success";
    public final static String DELETE_ORDER_ON_ERROR = "od_delete_error";
    public static final String WARE_PRICE_DIALOG = "od_freight_dialog";
    public static final String SHOW_ORDER_DETAIL = "od_show_order_detail";
    public static final String SAVE_WARE_INFO = "od_save_ware_info";
    public static final String HANDLE_PLATFORM_ORDER_DETAIL_SUC = "od_handle_order_detail_platform_suc";
    public static final String HANDLE_PLATFORM_ORDER_DETAIL_FAIL = "od_handle_order_detail_platform_failed";

    public final static String ORDER_CONFIRM_ON_ERROR = "od_confirm_on_error";

    public final static String SHOW_TOAST_CANCEL_ON_END = "od_cancel_on_end";
    public final static String SHOW_TOAST_CONFIRM_ON_END = "od_confirm_on_end";

    /**
     * The wj_ values form a separate set of confirm and cancel outcomes, each with its own error
     * and end variant.
     */
    public final static String WJ_CONFIRM_ON_ERROR = "wj_confirm_on_error";
    public final static String WJ_CONFIRM_ON_END = "wj_confirm_on_end";
    public final static String WJ_ORDER_CANCEL_ON_ERROR = "wj_cancel_order_on_error";
    public final static String WJ_ORDER_CANCEL_ON_END = "wj_cancel_order_on_end";
    //售后数据模型
    public RelationWayData data;
    //标识订单列表事件唯一标识
    public String eventKey;
    //数据
    public Bundle bundle;
    /**
     * Sets only type and orderId, so message, venderId, data, eventKey and bundle stay null.
     */
    public NewOrderDetailEvent(String type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    /**
     * Takes message before orderId, which is not the order the fields are declared in. Swapping
     * two String arguments still compiles, so check the argument order at each call.
     */
    public NewOrderDetailEvent(String type, String message, String orderId) {
        this.type = type;
        this.message = message;
        this.orderId = orderId;
    }

    public NewOrderDetailEvent(String type, String message, String orderId, String venderId) {
        this.type = type;
        this.message = message;
        this.orderId = orderId;
        this.venderId = venderId;
    }

    /**
     * This is the fullest constructor and also attaches the after-sale data. No constructor sets
     * eventKey or bundle, so they must be assigned directly after construction.
     */
    public NewOrderDetailEvent(String type, String message, String orderId, String venderId, RelationWayData relationWayData) {
        this.type = type;
        this.message = message;
        this.orderId = orderId;
        this.venderId = venderId;
        this.data = relationWayData;
    }
}
