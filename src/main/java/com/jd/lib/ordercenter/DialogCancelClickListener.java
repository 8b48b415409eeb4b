/*
 * Handles the cancel button of the delete-order dialog by reporting its analytics package and
 * closing the dialog. The order is left untouched. Unlike ConfirmGoodsClickListener, it does not
 * check the package for null before reporting.
 */
package com.jd.lib.ordercenter;

import android.view.View;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.mta.MtaReporter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

final class DialogCancelClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final MtaPackage mtaPackage;
    final JDDialog dialog;

    DialogCancelClickListener(BaseActivity activity, MtaPackage mtaPackage, JDDialog dialog) {
        this.activity = activity;
        this.mtaPackage = mtaPackage;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MtaReporter.report(activity, mtaPackage);
        dialog.dismiss();
    }
}
