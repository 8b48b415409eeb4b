/*
 * Builds and shows the urge confirmation dialog when run, titled with the server message. The task
 * itself only carries data. Its fields are read later by the two click listeners: page type,
 * position and order id choose the tracking events, and the order, rule, telephone, reply flags
 * and length limits go to the urge page.
 */
package com.jd.lib.ordercenter.myorderdetail;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

final class ShowUrgeDialogTask implements Runnable {
    final BaseActivity activity;
    final String orderId;
    final String message;
    final String urgeOrderRule;
    final String telephone;
    final String reminderFlagText;
    final String phoneUrgeLenLimit;
    final String messageUrgeLenLimit;
    final int pageType;
    /**
     * position is joined with orderId as position_orderId in click events; for example 4 and 123
     * give 4_123.
     */
    final int position;
    final int msgReplyFlag;
    final int phoneReplyFlag;

    /**
     * Parameters come in a different order from the fields: message precedes pageType, and
     * position precedes orderId. Callers must follow this signature, not the field list.
     */
    ShowUrgeDialogTask(BaseActivity activity, String message, int pageType, String reminderFlagText, int position, String orderId, String urgeOrderRule, String telephone, int msgReplyFlag, int phoneReplyFlag, String phoneUrgeLenLimit, String messageUrgeLenLimit) {
        this.activity = activity;
        this.message = message;
        this.pageType = pageType;
        this.reminderFlagText = reminderFlagText;
        this.position = position;
        this.orderId = orderId;
        this.urgeOrderRule = urgeOrderRule;
        this.telephone = telephone;
        this.msgReplyFlag = msgReplyFlag;
        this.phoneReplyFlag = phoneReplyFlag;
        this.phoneUrgeLenLimit = phoneUrgeLenLimit;
        this.messageUrgeLenLimit = messageUrgeLenLimit;
    }

    @Override
    public void run() {
        BaseActivity activity = this.activity;
        String title = message;
        String leftBt = NetworkUtils.getString(this.activity, R.string.lib_order_jd_order_urge_no);
        String rightBt = NetworkUtils.getString(this.activity, R.string.lib_order_jd_order_urge_yes);

        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, title, leftBt, rightBt);
        // Posted rather than run inline, so it executes later on the message view's thread instead
        // of during dialog setup.
        jdDialog.messageView.post(new UrgeDialogMessageLayoutTask(jdDialog));
        // The left button, labelled with the _no string, only reports and dismisses. The right
        // one, labelled with the _yes string, opens the urge page.
        jdDialog.setOnRightButtonClickListener(new UrgeDialogConfirmClick(this, jdDialog));
        jdDialog.setOnLeftButtonClickListener(new UrgeDialogCancelClick(this, jdDialog));
        jdDialog.show();
    }
}
