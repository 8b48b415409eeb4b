/*
 * How the order list reports its data changes. onMoreOrdersLoaded receives only the page just
 * appended, not the whole list.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.callback;

import com.jd.lib.ordercenter.core.model.Order;

import java.util.List;

/**
 * 订单列表数据变化的回调：列表为空、订单已加载（或删除一条）、追加了一页订单
 */
public interface OrderListCallback {
    void onEmpty();

    void onOrdersLoaded();

    void onMoreOrdersLoaded(List<Order> orders);
}
