package com.jd.lib.ordercenter.utils;

/**
 * 订单头像PageId
 */
public class OrderAvatarUtils {

    //订单列表
    public static final String ORDER_AVATER_PAGE_ID_ORDER_LIST = "OrderList_MainPage";
    //订单详情
    public static final String ORDER_AVATER_PAGE_ID_ORDER_DETAIL = "OrderList_DetailPage";
    //订单取消
    public static final String ORDER_AVATER_PAGE_ID_CANCLE_ORDER = "OrderList_Cancel";
    //订单追踪（派送订单详情）
    public static final String ORDER_AVATER_PAGE_ID_ORDER_TRACK = "OrderList_OrderTrack";
    //售后
    public static final String ORDER_AVATER_PAGE_ID_ORDER_REFUND = "OrderList_Refund";
    //采购订单详情
    public static final String ORDER_AVATER_PAGE_ID_PURCHASE_ORDER_DETAIL = "Order_Detail";
    //采购订单列表
    public static final String ORDER_AVATER_PAGE_ID_PURCHASE_ORDER_LIST = "Order_List";
}
