/*
 * Handles the confirm button of the payment warning dialog: it closes that dialog, then opens
 * payment for the order when an activity is available.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.weltetia.common.BaseActivity;

final class ConfirmOrderClickListener implements View.OnClickListener {
    final CouponDialog dialog;
    final BaseActivity activity;
    final Order order;
    final MtaPackage mtaPackage;

    ConfirmOrderClickListener(CouponDialog couponDialog, BaseActivity baseActivity, Order order, MtaPackage mtaPackage) {
        dialog = couponDialog;
        activity = baseActivity;
        this.order = order;
        this.mtaPackage = mtaPackage;
    }

    @Override
    public void onClick(View view) {
        dialog.confirmDialog.dismiss();
        // The activity may be null, in which case only the dismiss happens.
        if (activity != null) {
            OrderActionUtil.payOrder(activity, order, mtaPackage);
        }
    }
}
