/*
 * Applies the order-list bubble response to the order list state held by the parameter and
 * announces the change. On result code 3, with a non-null parameter and state, it copies the
 * bubble flag, image url and highlight version into the state's loaded, tabKey and filterKey
 * fields, then posts a check_filter_bubble event stamped with the state's timestamp. Other codes
 * change nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.BubbleEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.CheckListBubbleParam;

final class CheckListBubbleCallback implements ResultCallback {

    private final CheckListBubbleRequest owner;
    private final CheckListBubbleParam param;

    CheckListBubbleCallback(CheckListBubbleRequest owner, CheckListBubbleParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onResult(Object result) {
        BubbleEntity data = (BubbleEntity) result;
        switch (data.getResultCode()) {
            case 3:
                if (param != null && param.getOrderState() != null) {
                    OrderListState orderState = param.getOrderState();
                    orderState.loaded = data.isHaveBubble;
                    orderState.tabKey = data.bubbleImageUrl;
                    orderState.filterKey = data.highLightVersion;

                    // Posted after the three fields are written, so receivers see the new values.
                    OrderEventBus.getInstance().post(new KeyTimestamp("check_filter_bubble", orderState.getTimestamp()));
                }
                break;
            default:
                break;
        }
    }
}
