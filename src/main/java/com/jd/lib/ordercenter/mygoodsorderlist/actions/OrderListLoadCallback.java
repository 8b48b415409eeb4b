/*
 * Receives each loaded page of the order list and hands its orders to an AppendOrdersRunnable,
 * which is posted through the activity so the adapter changes happen there.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;

final class OrderListLoadCallback implements OrderListCallback {
    final OrderButtonHandlerBase owner;

    OrderListLoadCallback(OrderButtonHandlerBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemAdded(OrderListModel orderListModel) {
        // A null model is ignored, and a null order list inside it is passed on, where the
        // runnable skips it.
        if (null != orderListModel) {
            try {
                ArrayList<Order> orderArrayList = orderListModel.orderList;
                owner.activity.post(new AppendOrdersRunnable(this, orderArrayList));
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
        }
    }
}
