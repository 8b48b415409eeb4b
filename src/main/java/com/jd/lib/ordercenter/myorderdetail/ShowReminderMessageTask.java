/*
 * Runnable that shows a one-button dialog with the given message, where the button only closes the
 * dialog. It does nothing when the activity is null or finishing, so it can be posted and run
 * after the page might have closed.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

/**
 * 不能催单时的提示弹窗
 */
final class ShowReminderMessageTask implements Runnable {
    final BaseActivity activity;
    final String message;

    ShowReminderMessageTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(activity, message,
                activity.getString(R.string.lib_oc_i_know));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses the same left-align task as the merchant contact dialog, posted before show() so
        // the line count is known when it runs.
        dialog.messageView.post(new UrgeDialogMessageLayoutTask(dialog));
        dialog.show();
    }
}
