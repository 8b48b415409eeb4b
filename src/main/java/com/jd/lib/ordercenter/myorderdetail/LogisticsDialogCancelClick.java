/*
 * Reacts to the cancel button of the logistics dialog by sending one tracking event, picked by the
 * page type stored on the task, and then closing the dialog. Page types 0 and 2 go through the
 * launcher's detail and list helpers, 3 sends a click event directly, and any other value sends
 * nothing.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.weltetia.common.ui.JDDialog;

final class LogisticsDialogCancelClick implements View.OnClickListener {
    final ShowLogisticsDialogTask task;
    final JDDialog dialog;

    LogisticsDialogCancelClick(ShowLogisticsDialogTask task, JDDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (task.pageType == 0) {
            // mta 点击
            OrderDetailLauncher.sendDetailMta(task.activity, "Orderdetail_PressOrder_POPAlCancel", task.reminderFlagText);
        } else if (2 == task.pageType) {//列表页，物流弹窗取消，发送MTA
            OrderDetailLauncher.sendListMta(task.activity, "OrderList_CancelPOP", task.reminderFlagText);
        } else if (3 == task.pageType) {//详情页，物流弹窗，不看物流
            MtaTracker.sendClickEvent(task.activity, "Orderdetail_PressOrder_POPAlCancel_New", task.reminderFlagText, "OrderCenter_Detail_New");
        }
        dialog.dismiss();
    }
}
