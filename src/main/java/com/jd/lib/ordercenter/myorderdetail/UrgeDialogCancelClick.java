/*
 * Handles the negative button of the urge dialog by sending tracking events chosen by the task's
 * page type and then dismissing the dialog. Page 0 sends one detail event, pages 2 and 3 send two
 * events each, page 1 sends one follow event, and any other value sends none.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.weltetia.common.ui.JDDialog;

final class UrgeDialogCancelClick implements View.OnClickListener {
    final ShowUrgeDialogTask task;
    final JDDialog dialog;

    UrgeDialogCancelClick(ShowUrgeDialogTask task, JDDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (task.pageType == 0) {
            // mta 点击
            OrderDetailLauncher.sendDetailMta(task.activity, "Orderdetail_PressOrder_POPAlCancel", task.reminderFlagText);
        } else if (2 == task.pageType) {//列表页，取消点击，发送MTA
            OrderDetailLauncher.sendListMta(task.activity, "OrderList_CancelPOP", task.reminderFlagText);
            // The second value is built as position_orderId, so position 4 and order 123 give
            // 4_123. Pages 1 and 3 use the same form.
            MtaTracker.sendClickEvent(task.activity, "OrderList_PressOrderPopupNo", task.position + "_" + task.orderId, "OrderCenter_List");
        } else if (3 == task.pageType) {//详情页，弹窗，不选择
            MtaTracker.sendClickEvent(task.activity, "Orderdetail_PressOrder_POPAlCancel_New", task.reminderFlagText, "OrderCenter_Detail_New");
            MtaTracker.sendClickEvent(task.activity, "Orderdetail_PressOrderPopupNo_New", task.position + "_" + task.orderId, "OrderCenter_Detail_New");

        } else if (1 == task.pageType) {//我的关注列表页
            MtaTracker.sendClickEvent(task.activity, "OrderFollow_PressOrderPopupNo", task.position + "_" + task.orderId, "OrderCenter_Follow");
        }
        dialog.dismiss();
    }
}
