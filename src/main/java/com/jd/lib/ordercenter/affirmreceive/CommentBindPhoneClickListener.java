package com.jd.lib.ordercenter.affirmreceive;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.weltetia.common.ui.JDDialog;

/**
 * Handles the confirm button of the bind-phone dialog. It logs the click, opens the page, closes
 * the dialog and then sets bindPhoneDone on the activity.
 */
final class CommentBindPhoneClickListener implements View.OnClickListener {
    final AffirmReceivingSuccessActivity activity;

    final JDDialog dialog;

    final String phone;

    CommentBindPhoneClickListener(AffirmReceivingSuccessActivity activity, String phone, JDDialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MtaStats.sendClickWithLabel(
                activity,
                12,
                "OrdeSuccess_CommentBindPhonePopupYes",
                ((ConfirmReceiptPresenter) activity.getPresenter()).getOrderId());

        // The phone value passed to the constructor is used as the page to open.
        OrderJumpHelper.openWebPage(activity, this.phone);
        dialog.dismiss();
        activity.bindPhoneDone = true;
    }
}
