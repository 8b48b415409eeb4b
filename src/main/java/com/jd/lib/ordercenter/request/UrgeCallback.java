/*
 * Handles the urge-order response for UrgeTask. With result code 3, a true submitResult shows the
 * success dialog and a false one shows the server's error toast. Any other code shows a local
 * error toast. Every path through the switch schedules the button to be re-enabled, but a null
 * param returns before any of it.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.bean.UrgeResultEntity;
import com.jd.lib.ordercenter.myorderdetail.model.UrgeOrderParam;

final class UrgeCallback implements ResultCallback {
    final UrgeTask owner;
    final UrgeOrderParam param;

    UrgeCallback(UrgeTask theOwner, UrgeOrderParam info) {
        owner = theOwner;
        param = info;
    }

    @Override
    public final void onResult(Object netWorkResult) {
        UrgeResultEntity urgeResultEntity = (UrgeResultEntity) netWorkResult;
        if (param == null) {
            return;
        }
        switch (urgeResultEntity.getResultCode()) {
            case 3:
                if (urgeResultEntity.submitResult) {
                    owner.showUrgeSuccess(urgeResultEntity, param);
                } else {
                    owner.showUrgeFailed(urgeResultEntity);
                }
                owner.enableButtonDelayed();
                break;
            default:
                OrderDetailLauncher.showToast(owner.getActivity(), NetworkUtils.getString(owner.getActivity(), R.string.order_urge_submit_error));
                owner.enableButtonDelayed();
                break;
        }
    }

}
