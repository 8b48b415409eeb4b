/*
 * Sends the three presale-coupon requests to the order host: pay with coupons, submit the chosen
 * coupons, and list the available coupons. Each builds an HttpSetting that parses with fast JSON,
 * names the server function and carries the order id. Each queues the setting on the asynchronous
 * pool and returns at once. Results arrive later through the listener that wraps the given
 * callback. Each method takes its own callback type, and its listener converts the response for
 * that callback.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.List;

public class CouponPayHelper {
    public static void payWithCoupon(String orderId, final CouponInfoCallback callback) {
        HttpSetting pageParam = new HttpSetting();
        pageParam.setUseFastJsonParser(true);
        pageParam.setHost(OrderHelper.getOrderHost());
        pageParam.setFunctionId("presaleUseCouponPay");
        pageParam.putJsonParam("orderId", orderId);
        // The response is parsed into CouponInfo and reported through the callback by
        // CouponResponseListener.
        pageParam.setListener(new CouponResponseListener(callback));
        HttpGroupUtils.getHttpGroupaAsynPool().add(pageParam); //asyn
    }

    public static void submitCouponOrder(String orderId, JDJSONArray selectCoupons, final CouponResultCallback callback) {
        HttpSetting pageParam = new HttpSetting();
        pageParam.setUseFastJsonParser(true);
        pageParam.setHost(OrderHelper.getOrderHost());
        pageParam.setFunctionId("submitPresaleCouponOrder");
        pageParam.putJsonParam("orderId", orderId);
        // The selected coupon ids are sent as a JSON array.
        pageParam.putJsonParam("selectedCouponIds", selectCoupons);
        pageParam.setListener(new JsonResultListener(callback));
        HttpGroupUtils.getHttpGroupaAsynPool().add(pageParam); //asyn
    }

    public static void queryPresaleCoupons(String orderId, JDJSONArray selectedCouponIds, String shouldBalance, List feeList, String freight, final CouponListCallback callback) {
        HttpSetting pageParam = new HttpSetting();
        pageParam.setUseFastJsonParser(true);
        pageParam.setHost(OrderHelper.getOrderHost());
        pageParam.setFunctionId("getPresaleCouponList");
        pageParam.putJsonParam("orderId", orderId);
        pageParam.putJsonParam("selectedCouponIds", selectedCouponIds);
        pageParam.putJsonParam("freight", freight);
        pageParam.putJsonParam("shouldBalance", shouldBalance);
        // The fee list is sent only when present and is wrapped as a JSON array. Freight and
        // balance are always sent, even when null.
        if (feeList != null) {
            pageParam.putJsonParam("feeList", new JDJSONArray(feeList));
        }

        pageParam.setListener(new PresaleDataListener(callback));
        HttpGroupUtils.getHttpGroupaAsynPool().add(pageParam); //asyn
    }
}
