/*
 * Runnable that hides the controller's guide bubble view; OrderTitleController keeps a single
 * instance so onPause can cancel a pending hide.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;

final class GuideBubbleHider implements Runnable {
	final OrderTitleController controller;

	GuideBubbleHider(OrderTitleController controller) {
		this.controller = controller;
	}

	@Override public final void run() {
		ViewVisibilityUtils.hideView(controller.guideBubbleView);
	}
}
