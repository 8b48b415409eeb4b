/*
 * Sends three presale coupon requests to the server without blocking the caller: pay with coupons,
 * submit the chosen coupons, and fetch the coupon list again. Each method builds a fresh
 * HttpSetting the same way, with the fast JSON parser, the host from HostHelper, and a function id
 * naming the server operation. It then adds the order id and any coupon choices as JSON
 * parameters, wraps the caller's callback in a matching listener, and queues the request on the
 * shared async pool. The result reaches the caller only through that callback, after the method
 * has already returned.
 */
package com.jd.lib.ordercenter.couponview.helper;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.utils.HostHelper;
import com.jd.lib.ordercenter.couponview.view.PayCouponCallback;
import com.jd.lib.ordercenter.couponview.view.CouponListCallback;
import com.jd.lib.ordercenter.couponview.view.SubmitCouponCallback;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 预售优惠券接口类
 */
public class CouponPayHelper {

    /**
     * 预售 用券支付
     */
    public static void payWithCoupon(String orderId, PayCouponCallback listener) {
        final HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setHost(HostHelper.getHost());
        httpSetting.setFunctionId("presaleUseCouponPay");
        httpSetting.putJsonParam("orderId", orderId);
        // The caller's callback is not called directly; the wrapping listener receives the network
        // outcome and passes it on.
        httpSetting.setListener(new PayCouponListener(listener));
        // Adding the setting to the pool starts the request; nothing waits for it here.
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    /**
     * 预售 提交
     */
    public static void submitCouponOrder(String orderId, JDJSONArray selectedCouponIds, SubmitCouponCallback listener) {
        final HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setHost(HostHelper.getHost());
        httpSetting.setFunctionId("submitPresaleCouponOrder");
        httpSetting.putJsonParam("orderId", orderId);
        // The selected ids go to the server as a JSON array, unchanged.
        httpSetting.putJsonParam("selectedCouponIds", selectedCouponIds);
        httpSetting.setListener(new SubmitCouponListener(listener));
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    /**
     * 预售 重新获取优惠券列表
     */
    public static void queryCouponList(String orderId, JDJSONArray selectedCouponIds, String shouldBalance, CouponListCallback listener) {
        final HttpSetting httpSetting = new HttpSetting();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setHost(HostHelper.getHost());
        httpSetting.setFunctionId("getPresaleCouponList");
        httpSetting.putJsonParam("orderId", orderId);
        httpSetting.putJsonParam("selectedCouponIds", selectedCouponIds);
        // shouldBalance is sent as a string, not as a boolean.
        httpSetting.putJsonParam("shouldBalance", shouldBalance);
        httpSetting.setListener(new CouponListListener(listener));
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }
}
