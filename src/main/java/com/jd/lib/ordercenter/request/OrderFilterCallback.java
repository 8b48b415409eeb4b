/*
 * Stores the order-filter options from the reply in the shared OrderListState and posts
 * Show_Order_Filter with the state's timestamp. Code 3 updates the filter list first. Code 4 posts
 * the same event without touching the list, so listeners see the list the state already held.
 * Other codes, or a missing parameter or state, post nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.FilterOrderEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderFilterListParam;

final class OrderFilterCallback implements ResultCallback {
	final GetOrderFilterListParam param;
	final OrderFilterTask task;

	OrderFilterCallback(OrderFilterTask task,
										GetOrderFilterListParam param) {
		this.task = task;
		this.param = param;
	}

	@Override
	public final void onResult(Object result) {
		FilterOrderEntity filterOrderEntity = (FilterOrderEntity) result;
		if (this.param != null) {
			OrderListState orderListState = param.getOrderState();

			switch (filterOrderEntity.getResultCode()) {
				case 3:
					if (orderListState != null) {
						// Set before posting, so receivers of the event can read the new list from
						// the state.
						orderListState.setFilterOrders(filterOrderEntity.newAllOrdersFunctionList);
						OrderEventBus.getDefault().post(new KeyTimestamp("Show_Order_Filter", orderListState.getTimestamp()));
					}
					break;

				case 4:
					/*
					 * 接口返回失败
					 * */
					if (orderListState != null) {
						OrderEventBus.getDefault().post(new KeyTimestamp("Show_Order_Filter", orderListState.getTimestamp()));
					}
					break;

				default:
					break;
			}
		}
	}
}
