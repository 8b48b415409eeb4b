/*
 * Receives the reply to the confirm-order request sent by ReceiptConfirmListener. A response body
 * has its "flag" and "message" read from JSON and posted to the activity as a ReceiptResultToast.
 * A null response or a network error posts the generic failure toast instead. It reaches the
 * fragment and order id through its parent listener.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ReceiptResponseListener implements HttpGroup.OnCommonListener {
    final ReceiptConfirmListener parent;

    ReceiptResponseListener(ReceiptConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onEnd(HttpResponse httpResponse) {
        if (httpResponse != null) {
            JDJSONObject obj = httpResponse.getFastJsonObject();
            boolean result = obj.optBoolean("flag");
            String message = obj.optString("message");
            // This branch calls post on the activity without checking it for null.
            parent.fragment.activity.post(new ReceiptResultToast(this, result, message));
        } else {
            if (parent.fragment.activity != null) {
                parent.fragment.activity.post(new ReceiptFailedToast(parent.fragment));
            }
        }
    }

    @Override
    public final void onError(HttpError httpError) {
        if (parent.fragment.activity != null) {
            parent.fragment.activity.post(new ReceiptFailedToast(parent.fragment));
        }

    }

    /**
     * No request settings are changed before sending.
     */
    @Override
    public final void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        // NOTE: Do nothing
    }
}
