/*
 * Handles taps on the summary's action button, choosing the action from the CancelProgressData it
 * was built with. A non-empty jump URL wins and is opened through LinkNavigator. Otherwise
 * buttonId "1" opens a two-button confirm dialog, whose left and right buttons are handled by
 * RevokeCancelClickListener and RevokeConfirmClickListener. Each path sends its own click
 * statistic.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.jd.lib.ordercenter.myorderdetail.navigation.LinkNavigator;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

final class DisputeClickListener implements View.OnClickListener {
    final CancelProgressBinder binder;
    final CancelProgressData data;
    final JDLifecycleBaseActivity activity;

    DisputeClickListener(CancelProgressBinder cancelProgressBinder, CancelProgressData cancelProgressData, JDLifecycleBaseActivity jDLifecycleBaseActivity) {
        this.binder = cancelProgressBinder;
        this.data = cancelProgressData;
        this.activity = jDLifecycleBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // 投诉或撤回
        if (v.getId() == R.id.lib_order_center_cancel_progress_dispute_btn) {
            // The link is checked first, so a button with both a URL and id "1" opens the link and
            // never offers the revoke dialog.
            if (!TextUtils.isEmpty(this.data.getJumpUrl())) {
                // A missing button yields an empty jump type. The binder's callback is passed
                // along to the navigator.
                LinkNavigator.openLink(this.activity, this.data.getJumpUrl(),this.data.button != null ? this.data.button.jumpType:"", this.binder.callback);
                MtaStats.sendClickData(this.activity, 11, "OrderReturns_Disputes", this.data.orderIdText +"_"+ this.data.getButtonText());
            } else if (TextUtils.equals(this.data.getButtonId(), "1")) {
                // Without a network the dialog is not shown, but the click below is still
                // recorded.
                if (NetworkUtils.isAvailable(this.activity)) {
                    final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this.activity, this.activity.getResources().getString(R.string.cancel_progress_revoke_dialog_content), this.activity.getResources().getString(R.string.cancel_progress_cancel_btn), this.activity.getResources().getString(R.string.cancel_progress_sure_btn));
                    dialog.setOnLeftButtonClickListener(new RevokeCancelClickListener(this.binder, dialog, this.activity, this.data));
                    dialog.setOnRightButtonClickListener(new RevokeConfirmClickListener(this.binder, this.activity, this.data, dialog));
                    dialog.show();
                }
                MtaStats.sendClickData(this.activity, 11, "OrderReturns_RevokeApply",  this.data.orderIdText);
            }
        }
    }
}
