/*
 * Starts the confirm-receipt call: startRequest binds a new ConfirmReceiptCallback to the cast
 * parameter, installs the ConfirmReceiptHelper kept by this request and executes in normal mode.
 * The callback and helper are set first so both are in place when execute runs.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.affirmreceive.ConfirmReceiptHelper;
import com.jd.lib.ordercenter.affirmreceive.param.ConfirmReceiptParam;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;

/**
 * 确认收货
 */
public final class ConfirmReceiptRequest extends ConfirmReceiptBaseRequest {

    private ConfirmReceiptHelper requestHelper = new ConfirmReceiptHelper();

    @Override
    public void startRequest(RequestParam param) {
        ConfirmReceiptParam request = (ConfirmReceiptParam) param;
        setCallback(new ConfirmReceiptCallback(this, request));
        setRequestHelper(requestHelper);
        execute(request, RequestMode.NORMAL);
    }

    @Override
    public void onReset() {
        // 不需要做任何操作
    }
}
