/*
 * Click handler for a dialog's in-stock button. It may send a tracking click labelled with the
 * order id, then shows progress, asks the presenter's interactor to submit the in-stock request,
 * and dismisses the dialog.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.weltetia.common.ui.JDDialog;

final class ApplyInStockClickListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    ApplyInStockClickListener(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Tracking needs floor data, a track helper and common params; the request below is sent
        // even when any of them is missing.
        if(activity.floorData != null && activity.trackHelper != null) {
            CommonParam commonParam = activity.floorData.mCommonParam;

            if (commonParam != null) {
                MtaStats.sendClickWithLabel(activity, 10,
                        "Orderdetail_ApplyInStockFirst_New", commonParam.getOrderId());
            }
        }

        // Progress is shown before the request starts and before the dialog closes.
        activity.showProgress();

        ((NewOrderDetailPresenter) ((OrderDetailPresenter) (activity).getPresenter()).interactor).applyInStock();

        dialog.dismiss();
    }
}
