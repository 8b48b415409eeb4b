/*
 * Receives the result of the coupon request started by CouponDialog.loadCouponInfo and turns it
 * into UI work. Coupon data is posted through the activity to ShowCouponDialogTask, this success
 * outcome goes straight to payment, and a failure is reported through the dialog's reporter.
 */
package com.jd.lib.ordercenter.couponview;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.helper.ResourceHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.weltetia.common.BaseActivity;

final class CouponLoadCallback implements CouponInfoCallback {
    final CouponDialog dialog;
    final Order order;
    final MtaPackage mtaPackage;
    final CouponDialog.OnPaySuccessListener onPaySuccessListener;

    CouponLoadCallback(CouponDialog dialog, Order order, MtaPackage mtaPackage, CouponDialog.OnPaySuccessListener onPaySuccessListener) {
        this.dialog = dialog;
        this.order = order;
        this.mtaPackage = mtaPackage;
        this.onPaySuccessListener = onPaySuccessListener;
    }

    @Override
    public void onCouponInfoLoaded(CouponInfo couponInfo) {
        final BaseActivity activity = dialog.getActivity();
        // The activity comes from a weak reference; when it is gone the loaded data is dropped.
        if (activity != null) {
            activity.post(new ShowCouponDialogTask(this, couponInfo, activity));
        }
    }

    @Override
    public void onRequestSuccess() {
        final BaseActivity activity = dialog.getActivity();
        if (activity != null) {
            OrderActionUtil.payOrder(activity, order, mtaPackage);
        }
    }

    @Override
    public void onRequestFailed() {
        // The reporter is looked up in the dialog's constructor and may be null.
        if (dialog.orderCenterHelper != null) {
            dialog.orderCenterHelper.reportClick(dialog.getContext(), ResourceHelper.getString(R.string.lib_order_center_always_buy_delete_failed));
        }
    }
}
