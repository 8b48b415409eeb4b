/*
 * Handles the confirm button of the bind-phone dialog on the receiving-success screen. It records
 * a click statistic tagged with the current order id, opens a web page with the stored phone
 * value, closes the dialog and clears the activity's bindPhoneEnabled flag.
 */
package com.jd.lib.ordercenter.affirmreceive;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.success.receiving.view.AffirmReceivingSuccessActivity;
import com.weltetia.common.ui.JDDialog;

public final class CommentBindPhoneClickListener implements View.OnClickListener {
    final AffirmReceivingSuccessActivity activity;

    final JDDialog dialog;

    final String phone;

    public CommentBindPhoneClickListener(AffirmReceivingSuccessActivity activity, String phone, JDDialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity's presenter must be a ConfirmReceiptPresenter; otherwise the cast throws
        // ClassCastException, and the page never opens and the dialog stays up.
        MtaStats.sendClickWithLabel(
                activity,
                12,
                "OrdeSuccess_CommentBindPhonePopupYes",
                ((ConfirmReceiptPresenter) activity.getPresenter()).getOrderId());

        OrderJumpHelper.openWebPage(activity, this.phone);
        dialog.dismiss();
        // 已去绑定手机：本页不再检查
        activity.bindPhoneEnabled = false;
    }
}
