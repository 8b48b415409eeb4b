/*
 * Builds and shows the two-button logistics dialog when run, titled with the task's message. The
 * left button gets the cancel listener and the right one the check-logistics listener. Both
 * listeners receive this task and read its activity, page type and reminder text when clicked, so
 * those fields must be set before the task runs.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.content.Context;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

final class ShowLogisticsDialogTask implements Runnable {
    final BaseActivity activity;
    final String message;
    final String reminderFlagText;
    final String orderId;
    final int pageType;

    ShowLogisticsDialogTask(BaseActivity activity, String message, int pageType, String reminderFlagText, String orderId) {
        this.activity = activity;
        this.message = message;
        this.pageType = pageType;
        this.reminderFlagText = reminderFlagText;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        Context activity = this.activity;
        String title = message;
        String determine = NetworkUtils.getString(this.activity, R.string.lib_order_center_check_logistics);
        String cancel = activity.getString(R.string.lib_oc_cancel);

        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, title, cancel, determine);
        // Queued on the message view, so the layout task runs later on its UI thread rather than
        // while the dialog is still being built.
        jdDialog.messageView.post(new LogisticsDialogMessageLayoutTask(jdDialog));
        jdDialog.setOnLeftButtonClickListener(new LogisticsDialogCancelClick(this, jdDialog));
        jdDialog.setOnRightButtonClickListener(new LogisticsDialogClickListener(this, jdDialog));
        jdDialog.show();
    }
}
