/*
 * Static helpers that build explicit intents for two order-detail screens and start them for a
 * result, so the calling activity gets the answer in onActivityResult. The refund page is keyed by
 * OrderHelper.REQUEST_REFUND_CODE and the cancel-progress page by 200.
 */
package com.jd.lib.ordercenter;

import android.app.Activity;
import android.content.Intent;

import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.CancelProgressActivity;

/**
 * 订单中心内部页面跳转：申请退款（订单支持）页、取消进度页。
 */
public final class OrderCenterNav {
    /**
     * Private constructor, since the class only has static methods.
     */
    private OrderCenterNav() {
    }

    /** 申请退款/取消订单页；结果以请求码 1000 返回（10 失败，11 成功） */
    public static void openOrderSupport(Activity activity, String orderId, long venderId, String customName, String mobile,
                                        String addressId, int orderStatusId, String orderTypeCode, boolean isDuoBaoDao,
                                        String refundStatus) {
        Intent intent = new Intent(activity, ApplyForRefundActivity.class);
        intent.putExtra("orderId", orderId);
        // orderTypeCode is a string but the refund page reads an int. A null, empty or non-numeric
        // code throws NumberFormatException and falls back to 0. For example, "22" gives 22 and
        // "abc" gives 0.
        int orderType = 0;
        try {
            orderType = Integer.parseInt(orderTypeCode);
        } catch (NumberFormatException e) {
            orderType = 0;
        }
        intent.putExtra("orderType", orderType);
        intent.putExtra("customName", customName);
        intent.putExtra("mobile", mobile);
        intent.putExtra("orderStatusId", orderStatusId);
        intent.putExtra("isDuoBaoDao", isDuoBaoDao);
        activity.startActivityForResult(intent, OrderHelper.REQUEST_REFUND_CODE);
    }

    /** 取消详情（取消进度）页 */
    public static void openCancelDetail(Activity activity, String orderId, String orderTypeCode) {
        // The extras are the same as in openCancelSuccess: orderId and fromPage "OrderDetail". The
        // orderTypeCode argument is not written into the intent.
        Intent intent = new Intent(activity, CancelProgressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromPage", "OrderDetail");
        // The caller tells this result apart by request code 200, shared with openCancelSuccess.
        activity.startActivityForResult(intent, 200);
    }

    /** 取消成功后显示取消进度页 */
    public static void openCancelSuccess(Activity activity, String orderId) {
        Intent intent = new Intent(activity, CancelProgressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromPage", "OrderDetail");
        activity.startActivityForResult(intent, 200);
    }
}
