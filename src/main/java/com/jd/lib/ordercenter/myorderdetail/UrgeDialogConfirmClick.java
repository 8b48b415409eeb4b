/*
 * Handles the positive button of the urge dialog. It first sends tracking events chosen by the
 * task's page type, then opens the urge order page with the data the task carries, and only then
 * dismisses the dialog. The page opens even when the page type matches no tracking branch.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.weltetia.common.ui.JDDialog;

final class UrgeDialogConfirmClick implements View.OnClickListener {
    final ShowUrgeDialogTask task;
    final JDDialog dialog;

    UrgeDialogConfirmClick(ShowUrgeDialogTask task, JDDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (task.pageType == 0) {
            // mta 点击
            OrderDetailLauncher.sendDetailMta(task.activity, "Orderdetail_PressOrder_POPAlLogistics", task.reminderFlagText);
        } else if (2 == task.pageType) {//列表页，物流弹窗看物流点击，发送MTA
            OrderDetailLauncher.sendListMta(task.activity, "OrderList_LogisticsPOP", task.reminderFlagText);
            MtaTracker.sendClickEvent(task.activity, "OrderList_PressOrderPopupYes", task.position + "_" + task.orderId, "OrderCenter_List");
        } else if (3 == task.pageType) {//详情页，物流弹窗，看物流
            MtaTracker.sendClickEvent(task.activity, "Orderdetail_PressOrder_POPAlLogistics_New", task.reminderFlagText, "OrderCenter_Detail_New");
            MtaTracker.sendClickEvent(task.activity, "Orderdetail_PressOrderPopupYes_New", task.position + "_" + task.orderId, "OrderCenter_Detail_New");
        } else if (1 == task.pageType) {//我的关注列表页，物流弹窗看物流，发送MTA
            MtaTracker.sendClickEvent(task.activity, "OrderFollow_PressOrderPopupYes", task.position + "_" + task.orderId, "OrderCenter_Follow");
        }
        // The int reply flags become booleans by comparing with 1, so 1 gives true and 0, 2 or any
        // other value gives false. The two length limits pass through as strings unchanged.
        OrderDetailLauncher.openUrgeOrderPage(task.activity, task.orderId, task.urgeOrderRule, task.telephone, task.msgReplyFlag == 1, task.phoneReplyFlag == 1, task.phoneUrgeLenLimit, task.messageUrgeLenLimit);
        dialog.dismiss();
    }
}
