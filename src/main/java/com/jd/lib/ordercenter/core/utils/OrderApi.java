/*
 * Builds one asynchronous queryBindPhoneState request against the order center host and queues it;
 * the answer arrives only through the listener.
 */
package com.jd.lib.ordercenter.core.utils;

import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 订单中心的单个接口请求
 */
public class OrderApi {

    private OrderApi() {
    }

    /** 查询是否需要绑定手机号（queryBindPhoneState），结果交给 listener */
    public static void requestBindPhoneState(String scene, String orderId, HttpGroup.OnCommonListener listener) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setHost(HostHelper.getHost());
        httpSetting.setFunctionId("queryBindPhoneState");
        httpSetting.putJsonParam("scene", scene);
        httpSetting.putJsonParam("orderId", orderId);
        httpSetting.setListener(listener);
        // Added to the asynchronous pool, so this method returns before any response and the
        // listener runs later.
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }
}
