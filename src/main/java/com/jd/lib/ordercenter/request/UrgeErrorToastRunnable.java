/*
 * Shows the urge result's message as a toast on the given activity. UrgeTask posts it through that
 * activity only after the activity has passed a validity check.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.bean.UrgeResultEntity;
import com.weltetia.common.BaseActivity;

final class UrgeErrorToastRunnable implements Runnable {
    final UrgeTask owner;
    final BaseActivity activity;
    final UrgeResultEntity result;

    UrgeErrorToastRunnable(UrgeTask theOwner, BaseActivity theActivity, UrgeResultEntity theResult) {
        owner = theOwner;
        activity = theActivity;
        result = theResult;
    }

    @Override
    public final void run() {
        OrderDetailLauncher.showToast(activity, result.message);
    }

}
