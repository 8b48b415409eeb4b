/*
 * Starts the apply-revoke call: startRequest casts the generic parameter, sets a fresh
 * ApplyRevokeCallback bound to it, then executes in normal mode. The static view-model lookup is
 * shared with that callback, which calls it when the response arrives.
 */
package com.jd.lib.ordercenter.request;

import android.arch.lifecycle.ViewModelProviders;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.model.ApplyRevokeParam;
import com.weltetia.common.BaseActivity;

/**
 * 申请取消
 */
public final class ApplyRevokeRequest extends ApplyRevokeTask {

    @Override
    public void startRequest(RequestParam param) {
        ApplyRevokeParam request = (ApplyRevokeParam) param;
        // Set before execute, so the callback that receives the result is the one holding this
        // request's parameter.
        setCallback(new ApplyRevokeCallback(this, request));
        execute(request, RequestMode.NORMAL);
    }

    @Override
    public void onReset() {
        // 不需要做任何操作
    }

    /**
     * 获取取消进度的ViewModel，不可用时返回null
     */
    static CancelProgressViewModel getCancelProgressViewModel(BaseActivity activity) {
        // Returns null when the network check fails or anything throws, so callers must
        // null-check; ViewModelProviders keeps one view model per activity, so repeated calls for
        // the same activity return the same instance.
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

}
