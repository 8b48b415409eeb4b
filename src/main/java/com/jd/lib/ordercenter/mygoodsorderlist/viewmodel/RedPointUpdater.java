/*
 * Applies the controller's stored redInfo to the title: a dot with count 0 when isShowRedDot is
 * true, otherwise no dot and redInfo.num.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

final class RedPointUpdater implements Runnable {
	final OrderTitleController controller;

	RedPointUpdater(OrderTitleController controller) {
		this.controller = controller;
	}

	@Override public final void run() {
		if (controller.redInfo.isShowRedDot()) {
			controller.titleView.setShowRedPoint(true);
			controller.titleView.setRedPointNum(0);
		} else {
			controller.titleView.setShowRedPoint(false);
			controller.titleView.setRedPointNum(controller.redInfo.num);
		}
	}
}
