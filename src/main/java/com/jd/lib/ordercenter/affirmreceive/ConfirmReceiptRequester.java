/*
 * Sends the confirm-receipt page request. It creates one ConfirmReceiptRequest on first use and
 * reuses it, and each call wraps the shared state object itself, not a copy, in a new
 * ConfirmReceiptParam.
 */
package com.jd.lib.ordercenter.affirmreceive;

import com.jd.lib.ordercenter.affirmreceive.param.ConfirmReceiptParam;
import com.jd.lib.ordercenter.request.ConfirmReceiptBaseRequest;
import com.jd.lib.ordercenter.request.ConfirmReceiptRequest;

/**
 * 描述：向服务器发送请求，获取确认收货页面数据
 */
public final class ConfirmReceiptRequester {

    private ConfirmReceiptBaseRequest api;

    private ConfirmReceiptState state;

    public ConfirmReceiptRequester(ConfirmReceiptState state) {
        this.state = state;
    }

    public final void sendRequest() {
        if (this.api == null) {
            this.api = new ConfirmReceiptRequest();
        }
        ConfirmReceiptParam biz = new ConfirmReceiptParam();
        biz.state = this.state;
        api.startRequest(biz);
    }
}
