/*
 * Shows the urge-success dialog with a title from a string resource and the server message. Its
 * left button is wired to DialogClickListener, which closes the dialog, refreshes the order and
 * finishes the activity. UrgeTask posts this only when the activity is valid and the message is
 * non-empty.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.model.UrgeOrderParam;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

final class UrgeSuccessDialogRunnable implements Runnable {
    final UrgeTask owner;
    final BaseActivity activity;
    final String message;
    final UrgeOrderParam param;

    UrgeSuccessDialogRunnable(UrgeTask theOwner, BaseActivity theActivity, String theMessage, UrgeOrderParam p) {
        owner = theOwner;
        activity = theActivity;
        message = theMessage;
        param = p;
    }

    @Override
    public final void run() {
        JDDialog dialog = OrderDetailLauncher.showDialog(activity,
                NetworkUtils.getString(owner.getActivity(), R.string.lib_order_center_post_suc), message);
        dialog.setOnLeftButtonClickListener(new DialogClickListener(this, dialog));
        dialog.show();

    }

}
