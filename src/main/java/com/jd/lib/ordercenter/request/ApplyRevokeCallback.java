/*
 * Receives the apply-revoke response and, only for result code 3 or 4, hands the entity to the
 * cancel-progress view model of the activity carried by the request parameter. ApplyRevokeRequest
 * makes one callback per request, so each callback holds the parameter it was sent with.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyRevokeEntity;
import com.jd.lib.ordercenter.myorderdetail.model.ApplyRevokeParam;

/**
 * 回调，通知界面显示
 */
final class ApplyRevokeCallback implements ResultCallback {

    private final ApplyRevokeRequest owner;
    private final ApplyRevokeParam request;

    ApplyRevokeCallback(ApplyRevokeRequest owner, ApplyRevokeParam param) {
        this.owner = owner;
        this.request = param;
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type makes this cast throw ClassCastException.
        ApplyRevokeEntity applyRevokeEntity = (ApplyRevokeEntity) result;
        // Looked up once before the switch; it is null when offline or when the lookup threw, and
        // then the result is dropped.
        CancelProgressViewModel cancelProgressViewModel = ApplyRevokeRequest.getCancelProgressViewModel(request.getActivity());
        switch (applyRevokeEntity.getResultCode()) {
            case 3:
            case 4:
                if (cancelProgressViewModel != null) {
                    cancelProgressViewModel.setApplyRevokeLiveData(applyRevokeEntity);
                }
                break;
            default:
                break;
        }
    }
}
