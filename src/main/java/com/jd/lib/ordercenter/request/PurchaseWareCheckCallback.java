/*
 * Handles the repurchase-entrance check for the order list. Result code 3 stores the
 * OftenBuyEntrance on the list state and posts a "Show_PurchaseWare" event with the state's
 * timestamp. Any other code posts "Show_PurchaseWare_Failed" with the same timestamp. Nothing
 * happens when the param or its state is null.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.PurchaseWareCheckParam;

final class PurchaseWareCheckCallback implements ResultCallback {
    final PurchaseWareCheckTask owner;
    final PurchaseWareCheckParam param;

    PurchaseWareCheckCallback(PurchaseWareCheckTask theOwner, PurchaseWareCheckParam p) {
        owner = theOwner;
        param = p;
    }

    @Override
    public final void onResult(Object netWorkResult) {
        OftenBuyEntrance entrance = (OftenBuyEntrance) netWorkResult;
        if (null != param) {
            OrderListState state = param.getOrderState();
            switch (entrance.getResultCode()) {
                case 3:
                    // 显示复购入口
                    if (state != null) {
                        // The entrance is stored before posting, so a subscriber that reads
                        // state.oftenBuyEntrance on this event sees the new value.
                        state.oftenBuyEntrance = entrance;
                        OrderEventBus.getInstance().post(new KeyTimestamp("Show_PurchaseWare", state.getTimestamp()));
                    }
                    break;
                default:
                    // 记录复购入口请求失败的情况
                    if (state != null) {
                        OrderEventBus.getInstance().post(new KeyTimestamp("Show_PurchaseWare_Failed", state.getTimestamp()));
                    }
                    break;
            }
        }
    }
}
