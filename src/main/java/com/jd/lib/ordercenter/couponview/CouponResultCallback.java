package com.jd.lib.ordercenter.couponview;

/** Callback interface for coupon API results. */
public interface CouponResultCallback {
    void onSuccess();
    /**
     * Called for a non-"0" resultCode with the server message and two button labels.
     */
    void onFailure(String resultMsg, String btn1Text, String btn2Text);
    /**
     * Called for transport errors, a missing body or an exception while reading it.
     */
    void onRequestError();
}
