/*
 * Turns an HTTP completion into a CouponResultCallback call. A transport error, a missing JSON
 * body or any exception during handling becomes onRequestError. A parsed body with resultCode "0"
 * becomes onSuccess, and any other non-empty code becomes onFailure with the message and two
 * button texts. Start and progress events are ignored.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

// Handles raw JSON coupon API response, checking resultCode == "0" for success.
final class JsonResultListener implements HttpGroup.OnAllListener {

    final CouponResultCallback listener;

    JsonResultListener(CouponResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int loaded, int total) {
    }

    @Override
    public final void onError(HttpError error) {
        if (listener != null) {
            listener.onRequestError();
        }
    }

    @Override
    public final void onEnd(HttpResponse response) {
        try {
            JDJSONObject jsonObject = response.getFastJsonObject();
            if (jsonObject == null) {
                if (listener != null) {
                    listener.onRequestError();
                }
                return;
            }
            String resultCode = jsonObject.optString("resultCode");
            // An empty or absent resultCode produces no callback at all. Example: "0" calls
            // onSuccess, while "2" calls onFailure with the strings read below.
            if (!TextUtils.isEmpty(resultCode) && listener != null) {
                if ("0".equals(resultCode)) {
                    listener.onSuccess();
                } else {
                    String resultMsg = jsonObject.optString("resultMsg");
                    String btn1 = jsonObject.optString("buttonText1");
                    String btn2 = jsonObject.optString("buttonText2");
                    listener.onFailure(resultMsg, btn1, btn2);
                }
            }
        } catch (Exception ex) {
            if (listener != null) {
                listener.onRequestError();
            }
        }
    }
}
