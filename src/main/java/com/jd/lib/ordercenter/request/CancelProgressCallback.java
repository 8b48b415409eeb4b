/*
 * Routes the cancel-progress response into the activity's cancel-progress view model. On result
 * code 3 a non-empty message is published as an error; otherwise the entity fills the info, list
 * and message live data, with the request's text added to the info. Any other result code
 * publishes a null error. Every update is skipped when the view model lookup returned null.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressEntity;
import com.jd.lib.ordercenter.myorderdetail.model.TextHolder;

/**
 * 回调，通知界面显示
 */
final class CancelProgressCallback implements ResultCallback {

    private final CancelProgressRequest owner;
    private final TextHolder request;

    CancelProgressCallback(CancelProgressRequest owner, TextHolder param) {
        this.owner = owner;
        this.request = param;
    }


    @Override
    public void onResult(Object data) {
        CancelProgressEntity cancelProgressEntity = (CancelProgressEntity) data;
        CancelProgressViewModel cancelProgressViewModel = CancelProgressRequest.getCancelProgressViewModel(request.getActivity());
        switch (cancelProgressEntity.getResultCode()) {
            case 3:
                // TextUtils.isEmpty treats both null and "" as empty, so either one takes the else
                // branch and fills the three live data fields.
                if (!TextUtils.isEmpty(cancelProgressEntity.message)) {
                    if (cancelProgressViewModel != null) {
                        cancelProgressViewModel.setCancelErrorLiveData(cancelProgressEntity.message);
                    }
                } else {
                    if (cancelProgressViewModel != null) {
                        cancelProgressViewModel.setCancelInfoLiveData(cancelProgressEntity, request.getText());
                        cancelProgressViewModel.setCancelListLiveData(cancelProgressEntity);
                        cancelProgressViewModel.setCancelMessageLiveData(cancelProgressEntity);
                    }
                }

                break;
            default:
                if (cancelProgressViewModel != null) {
                    cancelProgressViewModel.setCancelErrorLiveData(null);
                }
                break;
        }
    }
}
