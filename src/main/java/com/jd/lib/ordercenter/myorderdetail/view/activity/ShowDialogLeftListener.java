/*
 * Click handler for the acknowledge button of a message dialog: it always closes the dialog and,
 * for type 2 only, also records a tracking event.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.weltetia.common.ui.JDDialog;

/**
 * 提示弹窗的“知道了”
 */
final class ShowDialogLeftListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final int type;
    final JDDialog dialog;

    ShowDialogLeftListener(OrderDetailActivity activity, int type, JDDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the type check, so the dialog closes for every type.
        dialog.dismiss();
        // type 2: 海外订单取消提示
        if (type == 2) {
            activity.trackSimpleEvent("Orderdetail_CancelOverseas_PopupKnow");
        }
    }
}
