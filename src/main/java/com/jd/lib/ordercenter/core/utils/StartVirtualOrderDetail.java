/*
 * Opens a virtual order detail through InvoiceLayoutClickListener, passing orderId, orderType and
 * the JSON param through unchanged.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.InvoiceLayoutClickListener;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * 打开虚拟订单详情（同 InvoiceLayoutClickListener.openVirtualOrderDetail），只能从 BaseActivity 打开
 */
public class StartVirtualOrderDetail {

    private StartVirtualOrderDetail() {
    }

    public static void jumpToActivity(Context context, String orderId, int orderType, JSONObjectProxy param) {
        // Any other context, including null, does nothing and reports nothing back to the caller.
        if (context instanceof BaseActivity) {
            InvoiceLayoutClickListener.openVirtualOrderDetail((BaseActivity) context, orderId, orderType, param);
        }
    }
}
