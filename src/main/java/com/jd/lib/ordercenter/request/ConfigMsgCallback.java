/*
 * Turns the order-list config reply into UI events on the order event bus. Each event carries the
 * timestamp of the OrderListState held by the request parameter. The reply's flags decide which
 * show or hide keys are posted. The order tabs from the reply are also stored in that shared state
 * before their event goes out.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfigMsgEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetConfigmsgParam;

final class ConfigMsgCallback implements ResultCallback {
	/**
	 * The parameter supplies the OrderListState; the task reference is stored but not read here.
	 */
	final GetConfigmsgParam param;
	final ConfigMsgTask task;

	ConfigMsgCallback(ConfigMsgTask task,
										GetConfigmsgParam param) {
		this.task = task;
		this.param = param;
	}

	@Override
	public final void onResult(Object result) {
		ConfigMsgEntity configMsgEntity = (ConfigMsgEntity) result;
		// Without a parameter there is no list state to address, so the reply is dropped.
		if (this.param != null) {
			OrderListState orderListState = param.getOrderState();

			// Only codes 3 and 4 produce events; any other code posts nothing.
			switch (configMsgEntity.getResultCode()) {
				case 3:
					// Two independent choices follow: message center visibility and search button
					// visibility each get exactly one event.
					if (orderListState != null) {
						if (configMsgEntity.showMessage) {
							OrderEventBus.getDefault().post(new KeyTimestamp("Show_Message_Center", orderListState.getTimestamp()));
						} else {
							OrderEventBus.getDefault().post(new KeyTimestamp("Not_Show_Message_Center", orderListState.getTimestamp()));
						}
						if (configMsgEntity.showOrderSearch) {
							OrderEventBus.getDefault().post(new KeyTimestamp("Show_SerachBtn", orderListState.getTimestamp()));
						} else {
							OrderEventBus.getDefault().post(new KeyTimestamp("Not_Show_SerachBtn", orderListState.getTimestamp()));
						}

						// Tabs are stored on the state before the event is posted, so a listener
						// reading orderTabs sees the new list. A null or empty list leaves the
						// previous tabs untouched and posts show_order_list_tab_null instead.
						if (configMsgEntity.orderTabs != null && configMsgEntity.orderTabs.size() > 0) {
							orderListState.orderTabs = configMsgEntity.orderTabs;
							OrderEventBus.getDefault().post(new KeyTimestamp("show_order_list_tab", orderListState.getTimestamp()));
						} else {
							OrderEventBus.getDefault().post(new KeyTimestamp("show_order_list_tab_null", orderListState.getTimestamp()));
						}
					}

					break;
				
				case 4:
					/*
					 * 接口返回失败
					 * */
					if (orderListState != null) {
						OrderEventBus.getDefault().post(new KeyTimestamp("Not_Show_SerachBtn", orderListState.getTimestamp()));
						OrderEventBus.getDefault().post(new KeyTimestamp("show_order_list_tab_null", orderListState.getTimestamp()));
					}
					break;
				default:
					break;
			}
		}
	}
}
