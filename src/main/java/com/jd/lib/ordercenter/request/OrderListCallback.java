/*
 * Applies one page of the order list to the shared OrderListState and signals the list to redraw.
 * On code 3 it copies orders, tabs, page offset and search key into the state. It then stamps the
 * model with the request's start time and clears or extends the drawable builder. Finally it posts
 * Show_Order_List with the function id. Code 4 posts Show_Order_Error instead.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;

final class OrderListCallback implements ResultCallback {
	final GetOrderListParam param;
	final OrderListTask task;
	/**
	 * elapsedRealtime at the moment the request was sent, passed in by OrderListTask.
	 */
	final long startTime;

	OrderListCallback(OrderListTask task,
										GetOrderListParam param, long startTime) {
		this.task = task;
		this.param = param;
		this.startTime = startTime;
	}

	@Override
	public final void onResult(Object result) {
		OrderListModel orderListModel = (OrderListModel) result;
		if (this.param != null) {
			OrderListState orderListState = param.getOrderState();

			switch (orderListModel.getResultCode()) {

				case 3:

					if (orderListState != null) {

						orderListState.orderListModel = orderListModel;
						orderListState.setOrders(orderListModel.orderList);
						orderListState.orderTabs = orderListModel.orderTabs;
						orderListState.setPageOffset(orderListModel.orderListCount);
						orderListState.setSearchKey(orderListModel.testId);

						// refreshed decides which time setter receives startTime; both act on the
						// model just stored.
						if (orderListState.refreshed) {
							orderListState.orderListModel.setNewUpLocalTime(startTime);
						} else {
							orderListState.orderListModel.setUpLocalTime(startTime);
						}

						// Page "1" clears the builder first, so the rows are rebuilt; page "2"
						// appends to the rows already there.
						if (com.jd.lib.ordercenter.core.helper.NetworkUtils.parseInt(param.page) <= 1) {
							orderListState.drawableBuilder.clear();
						}
						// The orders are read back from the state, so whatever setOrders stored is
						// what gets added.
						orderListState.drawableBuilder.addOrders(orderListState.getOrders());
						OrderEventBus.getDefault().post(new KeyTimestamp("Show_Order_List", param.getFuncionId(), orderListState.getTimestamp()));
					}

					break;

				case 4:
					/*
					 * 接口返回失败
					 * */
					if (orderListState != null) {
						OrderEventBus.getDefault().post(new KeyTimestamp("Show_Order_Error", orderListState.getTimestamp()));
					}
					break;

				default:
					break;
			}
		}
	}
}
