/*
 * Mutable state of the order list: the current page, a pre-filter count, a request timestamp and a
 * testId, none of them null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.state;

import com.jd.lib.ordercenter.core.model.Order;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.ArrayList;

/**
 * 普通订单列表（采购版）的状态：当前页订单、过滤前的条数、请求时间戳、testId
 */
public final class MyOrderState extends BaseState {
    private ArrayList<Order> orderList = new ArrayList<>();
    public int orderListCountBeforeFilter;
    public String pass;
    private long currentTime;
    private String testId = "";

    @Override
    public final void clearState(int params) {
        // params is ignored, and only the list is emptied; orderListCountBeforeFilter, pass,
        // currentTime and testId keep their values.
        orderList.clear();
    }

    public final ArrayList<Order> getOrderList() {
        return orderList;
    }

    public final void setOrderList(ArrayList<Order> orderList) {
        // A null argument is replaced by a new empty list, so getOrderList never returns null.
        this.orderList = orderList == null ? new ArrayList<Order>() : orderList;
    }

    public final long getCurrentTime() {
        return currentTime;
    }

    public final void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public final String getTestId() {
        return testId;
    }

    public final void setTestId(String testId) {
        // A null testId is stored as an empty string.
        this.testId = testId == null ? "" : testId;
    }
}
