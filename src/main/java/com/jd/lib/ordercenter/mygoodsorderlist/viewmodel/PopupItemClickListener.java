/*
 * Handles taps in the title's more popup. Position 0 records a message center click and opens the
 * message center, position 1 opens order search with the presenter's title and records the click,
 * and any other position takes no action.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.weltetia.common.utils.JumpMessageActivityUtil;
import com.weltetia.common.widget.popupwindow.JDPopupWindow;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final OrderTitleController controller;
	final JDPopupWindow popupWindow;

	PopupItemClickListener(OrderTitleController controller, JDPopupWindow popupWindow) {
		this.controller = controller;
		this.popupWindow = popupWindow;
	}

	@Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0:
				//点击消息中心进入消息中心和消息渠道界面
				controller.presenter.trackMessageCenterClick(controller.activity);
				JumpMessageActivityUtil.jumpToMessageCenter(controller.activity);
				break;
			case 1:
				OrderNavigator.startSearchOrderActivity(controller.activity, controller.presenter.getOrderTitle());
				controller.presenter.trackOrderSearchClick(controller.activity);
				break;
			default:
				break;
		}
		// The popup is dismissed after every tap, including taps on positions that take no action.
		popupWindow.dismiss();
	}
}
