/*
 * Starts the cancel-progress call: startRequest ignores a null parameter, otherwise binds a
 * CancelProgressCallback to it, installs this request's CancelPriceDecryptor as request helper and
 * executes in normal mode. The static view-model lookup is used by that callback when the result
 * arrives.
 */
package com.jd.lib.ordercenter.request;

import android.arch.lifecycle.ViewModelProviders;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelPriceDecryptor;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.model.TextHolder;
import com.weltetia.common.BaseActivity;

/**
 * 取消和退款流程界面接口实现
 */
public final class CancelProgressRequest extends AbstractCancelProgressRequest {

    /**
     * One helper instance per request object, reused on every startRequest call.
     */
    private CancelPriceDecryptor requestHelper = new CancelPriceDecryptor();

    /**
     * Returns null when the network check fails or any exception is thrown; otherwise returns the
     * activity-scoped view model.
     */
    static CancelProgressViewModel getCancelProgressViewModel(BaseActivity activity) {
        try {
            if (NetworkUtils.isConnected(activity)) {
                CancelProgressViewModel cancelProgressViewModel =
                        ViewModelProviders.of(activity).get(CancelProgressViewModel.class);
                return cancelProgressViewModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void startRequest(RequestParam param) {
        TextHolder request = (TextHolder) param;
        if (request == null) {
            return;
        }
        setCallback(new CancelProgressCallback(this, request));
        setRequestHelper(requestHelper);
        execute(request, RequestMode.NORMAL);
    }


    @Override
    public void onReset() {
        // 不需要做任何操作
    }
}
