/*
 * Submits the order modification. It disables the clicked view and collects the inputs into the
 * activity. Only when validation passes and the click came from confirmButton does it track and
 * send the fields to the presenter.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.myorderdetail.presenter.OrderModifyPresenter;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class SubmitClickListener implements View.OnClickListener {
    final OrderModifyActivity activity;

    SubmitClickListener(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        // Collected before validation, so the check and the submitted values both use the current
        // field contents.
        OrderModifyActivity.collectInputs(activity);
        // validateInputs is evaluated first, so it runs even when the clicked view is not
        // confirmButton.
        if (OrderModifyActivity.validateInputs(activity) && v == activity.confirmButton) {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_EditSubmit"
                    , activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
            ((OrderModifyPresenter) activity.getPresenter()).submitEdit(activity.orderId, activity.receiverName, activity.receiverMobile
                                            , activity.addressDetail, activity.carrierDate, activity.carrierTimeRange, activity.carrierSendPay);
        }
    }
}
