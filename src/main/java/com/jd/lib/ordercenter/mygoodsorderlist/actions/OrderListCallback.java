/*
 * Callback that receives an OrderListModel when one item is added to the list.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;

/**
 * 补充一条订单（删除后补位）的回调
 */
public interface OrderListCallback {
    void onItemAdded(OrderListModel orderListModel);
}
