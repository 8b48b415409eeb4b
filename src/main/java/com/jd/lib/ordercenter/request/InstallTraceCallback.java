/*
 * Feeds the installer-trace reply into the InstallTraceViewModel scoped to the requesting
 * activity. A code-3 reply with a non-zero total and a non-empty installation list is wrapped in
 * an InstallTraceInfo and posted to the info LiveData. Every other outcome posts a fresh
 * InstallTraceError to the error LiveData. Nothing is posted once the activity is no longer alive.
 * postValue hands the value over to the main thread, so onResult may run off it.
 */
package com.jd.lib.ordercenter.request;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model.InstallTraceError;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model.InstallTraceInfo;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.viewmodel.InstallTraceViewModel;
import com.jd.lib.ordercenter.myorderdetail.bean.InstallTraceEntity;
import com.jd.lib.ordercenter.myorderdetail.model.NamePairInfo;
import com.weltetia.common.BaseActivity;

final class InstallTraceCallback implements ResultCallback {
    final NamePairInfo param;
    final InstallTraceTask task;

    InstallTraceCallback(InstallTraceTask task,
                                       NamePairInfo param) {
        this.task = task;
        this.param = param;
    }

    @Override
    public final void onResult(Object result) {
        InstallTraceEntity entity = (InstallTraceEntity) result;
        switch (entity.getResultCode()) {
            case 3:

                // Both the total and the list size must be non-zero. For example, a totalCount of
                // 3 with an empty list still takes the error path.
                if (entity.totalCount != 0 && entity.getInstallationList().size() != 0) {
                    /*
                     * 获取师傅接单信息，展示成功相关逻辑
                     * */

                    BaseActivity baseActivity = this.param.getActivity();
                    InstallTraceInfo installTraceInfo = new InstallTraceInfo(entity.totalCount,
                            entity.getInstallationList());
                    // Checked before ViewModelProviders.of, so no view model is fetched for an
                    // activity that is no longer alive.
                    if (NetworkUtils.isActivityAlive(baseActivity)) {
                        ViewModelProviders.of(baseActivity)
                                .get(InstallTraceViewModel.class)
                                .getInstallTraceLiveData().postValue(installTraceInfo);
                    }

                    break;
                } else {
                    /*
                     * 接口通，但是师傅接单信息返回数量为0，暂无师傅接单的相关逻辑
                     * */
                    FragmentActivity baseActivity = this.param.getActivity();
                    if (NetworkUtils.isActivityAlive(baseActivity)) {
                        ViewModelProviders.of(baseActivity)
                                .get(InstallTraceViewModel.class)
                                .getErrorLiveData().postValue(new InstallTraceError());
                    }

                    break;
                }

            // Any code other than 3 lands here.
            default:
                /*
                 * 接口返回失败
                 * */

                FragmentActivity baseActivity1 = this.param.getActivity();
                if (NetworkUtils.isActivityAlive(baseActivity1)) {
                    ViewModelProviders.of(baseActivity1)
                            .get(InstallTraceViewModel.class)
                            .getErrorLiveData().postValue(new InstallTraceError());
                }
                break;
        }
    }
}
