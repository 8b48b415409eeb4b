/*
 * Three outcomes of the presale coupon list query: data, a server message, or a bare failure.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

/**
 * 预售可用券列表查询的回调
 */
interface CouponListCallback {
    void onSuccess(PresaleCouponData data);

    /**
     * 业务失败，带服务端文案
     */
    void onError(String msg);

    /**
     * 请求失败或无法解析
     */
    void onFail();
}
