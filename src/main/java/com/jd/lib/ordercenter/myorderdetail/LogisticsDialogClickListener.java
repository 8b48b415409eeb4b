/*
 * Handles the confirm tap in the logistics dialog. It records a click event that depends on the
 * page type, closes the dialog, then opens the order trace with a source tag chosen from the same
 * page type.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.weltetia.common.ui.JDDialog;

final class LogisticsDialogClickListener implements View.OnClickListener {
	final ShowLogisticsDialogTask info;
	final JDDialog dialog;

	LogisticsDialogClickListener(ShowLogisticsDialogTask info, JDDialog dialog) {
		this.info = info;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Page type 1 records no click event here, but it still gets its own source tag below.
		if (info.pageType == 0) {
			OrderDetailLauncher.trackDetailClick(info.activity, "Orderdetail_PressOrder_POPAlLogistics", info.reminderFlagText);
		}else if(2 == info.pageType){
			OrderDetailLauncher.trackListClick(info.activity, "OrderList_LogisticsPOP", info.reminderFlagText);
		}else if(3 == info.pageType){
			MtaTracker.trackClick(info.activity, "Orderdetail_PressOrder_POPAlLogistics_New", info.reminderFlagText, "OrderCenter_Detail_New");
		}
		// The dialog is dismissed before the trace is opened, on every page type.
		dialog.dismiss();
		String sourceTag;
		switch (info.pageType) {
			case 0:
				sourceTag = "OrderDetail";
				break;
			case 1:
				sourceTag = "OrderFollow";
				break;
			case 2:
				sourceTag = "OrderList";
				break;
			case 3:
				sourceTag = "OrderDetailNew";
				break;
			// Page types outside 0 to 3 still open the trace, with the fallback tag "-100".
			default:
				sourceTag = "-100";
				break;
		}
		OrderJumpHelper.openTrace(info.activity, info.orderId, sourceTag);
	}
}
