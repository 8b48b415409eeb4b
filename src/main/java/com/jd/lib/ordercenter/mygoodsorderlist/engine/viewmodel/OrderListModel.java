/*
 * Order list response holding the orders, the tab list, a count and several flags and strings.
 * setUpLocalTime hands the server time and each order in turn to OrderTimeHelper.setUpLocalTime,
 * in list order. setNewUpLocalTime does exactly the same for the new UI.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.core.entity.BaseEntity;
import com.jd.lib.ordercenter.core.util.OrderTimeHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListModel extends BaseEntity {

    public ArrayList<Order> orderList;

    public List<OrderTab> orderTabs;

    public int orderListCount;
    public String testId;
    public String pass;
    public boolean showRecommend = false;

    public void setUpLocalTime(long serverTime) {
        // A null or empty order list makes this a no-op.
        if (orderList != null && !orderList.isEmpty()) {
            final int len = orderList.size();
            for (int i = 0; i < len; i++) {
                Order order = orderList.get(i);
                OrderTimeHelper.setUpLocalTime(serverTime, order);
            }
        }
    }

    /**
     * 新版 UI 的列表：订单的本地计时同样以请求发出的时间为起点
     */
    public void setNewUpLocalTime(long serverTime) {
        setUpLocalTime(serverTime);
    }
}
