// Stand-in for the host app's WeChat helper: the real WeChat SDK API object (app id from the system property
// "ordercenter.wx.appid"); WeChat counts as not installed.
package com.weltetia.common.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltetia.jdsdk.JdSdk;

public class WeixinUtil {
    private static IWXAPI api;
    private static Context owner;

    public static synchronized IWXAPI getWXApi() {
        Context context = JdSdk.getInstance().getApplicationContext();
        if (api == null || owner != context) {
            api = WXAPIFactory.createWXAPI(context, System.getProperty("ordercenter.wx.appid", ""));
            owner = context;
        }
        return api;
    }

    public static boolean isWXInstalled() {
        return false;
    }
}
