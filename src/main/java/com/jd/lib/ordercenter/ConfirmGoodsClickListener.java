/*
 * Handles the confirm button of the receive-goods dialog. It reports the optional analytics
 * package, closes the dialog, then sends a confirm-goods request for the order. The dialog is gone
 * before the request starts, so nothing here waits on or shows the request's result.
 */
package com.jd.lib.ordercenter;

import android.view.View;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.mta.MtaReporter;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;
import com.jd.lib.ordercenter.request.ConfirmGoodsRequest;
import com.jd.lib.ordercenter.request.ConfirmGoodsTask;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

final class ConfirmGoodsClickListener implements View.OnClickListener {
    final MtaPackage mtaPackage;
    final BaseActivity activity;
    final JDDialog dialog;
    final String orderId;
    final int orderType;

    ConfirmGoodsClickListener(MtaPackage mtaPackage, BaseActivity activity, JDDialog dialog, String orderId, int orderType) {
        this.mtaPackage = mtaPackage;
        this.activity = activity;
        this.dialog = dialog;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    @Override
    public final void onClick(View v) {
        // The package is null when the dialog was opened through showReceiveGoodsDialog, and then
        // no report is sent.
        if (mtaPackage != null) {
            MtaReporter.report(activity, mtaPackage);
        }
        dialog.dismiss();
        // A new task and param are made on each click. The param carries the order id, the order
        // type and the activity.
        ConfirmGoodsRequest confirmGoodsTask = new ConfirmGoodsTask();
        ConfirmGoodsParam param = new ConfirmGoodsParam();
        param.setOrderId(orderId);
        param.setOrderType(orderType);
        param.setActivity(activity);
        confirmGoodsTask.execute(param);
    }
}
