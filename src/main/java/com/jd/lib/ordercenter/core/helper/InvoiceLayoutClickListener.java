/*
 * Routes a click on a virtual order. After null and empty checks it either opens the param's url
 * as a web page or opens the virtual order detail deeplink with a Bundle built from the order and
 * the param.
 */
package com.jd.lib.ordercenter.core.helper;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * 虚拟订单详情的跳转：协议参数里有 url 时打开网页，否则带上订单号、类型和协议参数打开虚拟订单详情页
 */
public class InvoiceLayoutClickListener {

    /** 虚拟订单详情页的 deeplink host */
    public static final String HOST_VIRTUAL_ORDER_DETAIL = "virtualorderdetail";

    private InvoiceLayoutClickListener() {
    }

    public static void openVirtualOrderDetail(BaseActivity activity, String orderId, int orderType, JSONObjectProxy param) {
        if (activity == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        String url = param == null ? null : param.optString("url", null);
        if (!TextUtils.isEmpty(url)) {
            OrderJumpHelper.openWebPage(activity, url);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("orderType", orderType);
        if (param != null) {
            // Param entries are copied after orderId and orderType, all as strings, so a param key
            // named orderType replaces the int with a string under the same key.
            for (String key : param.keySet()) {
                bundle.putString(key, param.optString(key));
            }
        }
        DeepLinkCommonHelper.startActivityDirect(activity, HOST_VIRTUAL_ORDER_DETAIL, bundle);
    }
}
