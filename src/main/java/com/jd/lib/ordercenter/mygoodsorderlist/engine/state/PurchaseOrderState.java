/*
 * State of the purchase-order list: the current page and a request timestamp.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.state;

import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.ArrayList;

/**
 * 采购订单列表的状态：当前页订单、请求时间戳
 */
public final class PurchaseOrderState extends BaseState {
    private ArrayList<PurchaseOrderListData> orderList = new ArrayList<>();
    private long currentTime;

    @Override
    public final void clearState(int params) {
        // params is ignored, and currentTime is kept.
        orderList.clear();
    }

    public final ArrayList<PurchaseOrderListData> getOrderList() {
        return orderList;
    }

    public final void setOrderList(ArrayList<PurchaseOrderListData> orderList) {
        // A null argument becomes an empty list, so the getter never returns null.
        this.orderList = orderList == null ? new ArrayList<PurchaseOrderListData>() : orderList;
    }

    public final long getCurrentTime() {
        return currentTime;
    }

    public final void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
