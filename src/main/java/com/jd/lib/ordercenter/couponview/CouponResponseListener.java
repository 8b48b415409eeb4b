/*
 * Turns the response to the pay-with-coupon request into callback calls. The response JSON goes
 * through the registered parser into CouponInfo, and the branch depends on its resultCode. onEnd
 * stays silent if the response, its JSON or the callback is null. Parse errors and network errors
 * go to onRequestFailed.
 */
package com.jd.lib.ordercenter.couponview;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class CouponResponseListener implements HttpGroup.OnAllListener {
    final CouponInfoCallback callback;

    CouponResponseListener(CouponInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEnd(HttpResponse response) {
        if (response != null) {
            try {
                JDJSONObject jsonObject = response.getFastJsonObject();
                if (jsonObject != null && callback != null) {
                    // If the registry has no parser, info stays null and the request is reported
                    // as failed.
                    JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
                    CouponInfo info = null;
                    if (jsonParser != null) {
                        info = jsonParser.fromJson(jsonObject.toString(), CouponInfo.class);
                    }
                    if (info != null) {
                        String code = info.resultCode;
                        if (!TextUtils.isEmpty(code)) {
                            // Codes "0" and "1" deliver the parsed info. For example, "1" calls
                            // onCouponInfoLoaded and "2" calls onRequestSuccess.
                            if ("0".equals(code) || "1".equals(code)) {
                                callback.onCouponInfoLoaded(info);
                            } else {
                                callback.onRequestSuccess();
                            }
                        } else {
                            // An empty or missing result code counts as failure.
                            callback.onRequestFailed();
                        }
                    } else {
                        callback.onRequestFailed();
                    }
                }
            } catch (Exception e) {
                // Catches any exception from JSON access, parsing or the callback itself, and
                // reports it as a failure.
                if (callback != null) {
                    callback.onRequestFailed();
                }
            }
        }
    }

    @Override
    public void onError(HttpError error) {
        if (callback != null) {
            callback.onRequestFailed();
        }
    }

    @Override
    public void onProgress(int total, int pro) {

    }

    @Override
    public void onStart() {

    }
}
