/*
 * Switches the order list between two display modes when the title's model icon is clicked,
 * reporting "1" when turning on and "0" when turning off through the controller's callback.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.weltetia.common.utils.CommonBase;

final class ModelToggleClickListener extends DebouncingOnClickListener {
	static final String ORDER_LIST_MODEL_SHOW_BUBBLE = "show_guide_bubble";

	final OrderTitleController controller;

	ModelToggleClickListener(OrderTitleController controller) {
		this.controller = controller;
	}

	@Override public final void doClick(View v) {
		if (controller.modelToggled) {
			if (controller.modelSwitcher != null) controller.modelSwitcher.onResult("0");
			controller.modelToggled = false;
		} else {
			if (controller.modelSwitcher != null) controller.modelSwitcher.onResult("1");
			controller.modelToggled = true;
		}
		// Clearing this shared flag stops showGuideBubble from showing the bubble after the user
		// has toggled once.
		CommonBase.getJdSharedPreferences().edit().putBoolean(ORDER_LIST_MODEL_SHOW_BUBBLE, false).apply();

		controller.updateModelIcon();
	}
}
