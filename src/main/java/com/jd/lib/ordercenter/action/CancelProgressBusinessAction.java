/*
 * Requests an order's cancel progress and pushes the result into the CancelProgressViewModel of
 * the param's activity. Any result code other than 3 sets the error LiveData to null. Code 3 with
 * a non-empty value message sets that message as the error. Otherwise the info, list and message
 * LiveData are all filled from the entity. If no view model is found, the result is dropped.
 */
package com.jd.lib.ordercenter.action;

import android.text.TextUtils;

import android.arch.lifecycle.ViewModelProviders;

import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressEntity;
import com.jd.lib.ordercenter.myorderdetail.param.CancelProgressParam;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

/**
 * 取消进度
 */
public class CancelProgressBusinessAction extends AbstractCancelProgressAction {

    @Override
    public void doRequest(CancelProgressParam cancelOrderParam) {
        // A null param sends no request and registers no callback.
        if (cancelOrderParam == null)
            return;
        setCommandCallBack(new CommandCallBack<CancelProgressEntity>() {
            @Override
            public void executeCommand(CancelProgressEntity cancelProgressEntity) {
                // The view model is looked up when the reply arrives, so an activity that is
                // rejected at that point yields null and every update below is skipped.
                CancelProgressViewModel viewModel = getViewModel(cancelOrderParam.getActivity());
                if (cancelProgressEntity.getResultCode() != 3) {
                    if (null != viewModel) {
                        viewModel.setCancelErrorLiveData(null);
                    }
                    return;
                }
                // A non-empty message takes precedence: only the error is set, and the info, list
                // and message LiveData stay unchanged.
                if (cancelProgressEntity.value != null && !TextUtils.isEmpty(cancelProgressEntity.value.message)) {
                    if (null != viewModel) {
                        viewModel.setCancelErrorLiveData(cancelProgressEntity.value.message);
                    }

                    return;
                }
                if (null != viewModel) {
                    // The order id comes from the param, not from the reply.
                    viewModel.setCancelInfoLiveData(cancelProgressEntity, cancelOrderParam.getOrderId());
                    viewModel.setCancelListLiveData(cancelProgressEntity);
                    viewModel.setCancelMessageLiveData(cancelProgressEntity);
                }
            }
        });
        getData(cancelOrderParam);

    }

    /**
     * Returns the activity-scoped view model only when OrderUtil accepts the activity. A rejected
     * activity, or any exception during lookup, gives null.
     */
    private CancelProgressViewModel getViewModel(CompactBaseActivity activity) {
        try {
            if (OrderUtil.checkActivityIsAct(activity)) {
                return ViewModelProviders.of(activity).get(CancelProgressViewModel.class);
            }
        } catch (Exception ev) {
        }
        return null;
    }
}
