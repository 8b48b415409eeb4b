/*
 * Turns the coupon-list HTTP result into exactly one CouponListCallback call. Parsed data with
 * resultCode "0" goes to onSuccess, and a different code with a non-empty message goes to onError.
 * Everything else goes to onFail: a transport error, no registered parser, an unparseable body, an
 * empty message or any exception. The JSON body is serialized back to a string and parsed into
 * PresaleCouponData by the parser from DelegatingModuleRegistry.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

// Parses presale coupon API response into PresaleCouponData model.
// Checks resultCode == "0" for success.
final class PresaleDataListener implements HttpGroup.OnAllListener {

    final CouponListCallback listener;

    PresaleDataListener(CouponListCallback listener) {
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
        // A transport error goes through the same fallback path as a bad response, so the caller
        // shows the generic failure text.
        listener.onFail();
    }

    @Override
    public final void onEnd(HttpResponse response) {
        try {
            // A null body makes toString below throw, and the catch turns that into onFail.
            JDJSONObject jsonObject = response.getFastJsonObject();
            JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
            PresaleCouponData data = parser != null ? parser.fromJson(jsonObject.toString(), PresaleCouponData.class) : null;
            if (data != null) {
                // Example: resultCode "3" with resultMsg "x" calls onError("x"); resultCode "3"
                // with an empty message calls onFail.
                if (TextUtils.equals(data.resultCode, "0")) {
                    listener.onSuccess(data);
                } else if (!TextUtils.isEmpty(data.resultMsg)) {
                    listener.onError(data.resultMsg);
                } else {
                    listener.onFail();
                }
            } else {
                listener.onFail();
            }
        } catch (Exception ex) {
            listener.onFail();
        }
    }
}
