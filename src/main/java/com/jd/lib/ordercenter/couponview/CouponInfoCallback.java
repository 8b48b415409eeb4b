package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.couponview.bean.CouponInfo;

/**
 * 预售用券信息查询的回调
 */
interface CouponInfoCallback {
    /**
     * resultCode "0"/"1"：展示用券弹层
     */
    void onCouponInfoLoaded(CouponInfo couponInfo);

    /**
     * 其他 resultCode：不用券直接支付
     */
    void onRequestSuccess();

    /**
     * 请求失败或无法解析
     */
    void onRequestFailed();
}
