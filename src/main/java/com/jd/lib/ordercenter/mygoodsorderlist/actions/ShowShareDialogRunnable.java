/*
 * Shows the share error message in a one-button dialog. The button's listener closes the dialog
 * and refetches the order.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.StringUtil;

final class ShowShareDialogRunnable implements Runnable {
    final ShareFriendCallback owner;
    final String message;

    ShowShareDialogRunnable(ShareFriendCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null message is shown as an empty string, and the button label comes from the
        // lib_oc_ok string resource.
        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(owner.owner.outerPresenter.activity, ((message != null) ? message : ""), StringUtil.getString(R.string.lib_oc_ok));
        // The listener gets the dialog itself so it can dismiss it before refetching the order.
        jdDialog.setOnLeftButtonClickListener(new DialogOkClickListener(this, jdDialog));
        jdDialog.show();
    }
}
