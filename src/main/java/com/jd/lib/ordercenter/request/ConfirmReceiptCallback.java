/*
 * Stores the confirm-receipt page result on the parameter's state and reports the outcome by order
 * id on the event bus: result code 3 saves the result and posts confirmReceiptPageResult, and any
 * other code posts getDataOnError. A missing parameter or state returns early, so no event is
 * posted at all.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.affirmreceive.ConfirmReceiptState;
import com.jd.lib.ordercenter.success.receiving.interactor.ConfirmReceiptPageResult;
import com.jd.lib.ordercenter.affirmreceive.param.ConfirmReceiptParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.event.OrderResultEvent;

/**
 * 回调，通知界面显示
 */
final class ConfirmReceiptCallback implements ResultCallback {

    private final ConfirmReceiptRequest owner;
    private final ConfirmReceiptParam request;

    ConfirmReceiptCallback(ConfirmReceiptRequest owner, ConfirmReceiptParam param) {
        this.owner = owner;
        this.request = param;
    }

    @Override
    public void onResult(Object data) {
        if (request == null || request.state == null) {
            return;
        }
        ConfirmReceiptState state = request.state;
        ConfirmReceiptPageResult pageResult = (ConfirmReceiptPageResult) data;
        switch (pageResult.getResultCode()) {
            case 3:
                // Saved before posting, so listeners handling the event find the result already on
                // the state.
                state.setPageResult(pageResult);
                OrderEventBus.getInstance().post(new OrderResultEvent("confirmReceiptPageResult", "", state.getOrderId()));
                break;
            default:
                OrderEventBus.getInstance().post(new OrderResultEvent("getDataOnError", "", state.getOrderId()));
                break;
        }

    }
}
