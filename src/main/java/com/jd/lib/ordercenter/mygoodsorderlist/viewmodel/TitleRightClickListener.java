/*
 * Handles the search button in the message door title: records the search click through the
 * presenter, then opens order search with the presenter's current order title.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.view.View;

import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;

final class TitleRightClickListener implements View.OnClickListener {
	final MessageDoorTitleController controller;

	TitleRightClickListener(MessageDoorTitleController controller) {
		this.controller = controller;
	}

	@Override public final void onClick(View view) {
		controller.presenter.trackOrderSearchClick(controller.activity);
		OrderNavigator.startSearchOrderActivity(controller.activity, controller.presenter.getOrderTitle());
	}
}
