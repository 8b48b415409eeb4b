/*
 * View model for the install progress page. parseIntent reads the order id and source page,
 * doRequest sends the query through a single lazily created InstallTraceTask, and two LiveData
 * fields carry results and errors to the page. parseIntent should run first, because getPageParam
 * builds its label from the parsed fields.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model.InstallTraceError;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model.InstallTraceInfo;
import com.jd.lib.ordercenter.myorderdetail.model.NamePairInfo;
import com.jd.lib.ordercenter.request.InstallTraceTask;
import com.weltetia.sdk.aac.model.BaseViewModel;

/**
 * 安装进度页：解析页面参数，发起查询，结果与错误各经一个 LiveData 交给页面
 */
public class InstallTraceViewModel extends BaseViewModel {
    public static final String INSTALL_TRACE_KEY = "install_trace_manage_key";
    public String mOrderId;
    private String mFrom;
    private InstallTraceTask mTask;
    private MutableLiveData<InstallTraceInfo> mInstallTraceLiveData = new MutableLiveData<>();
    private MutableLiveData<InstallTraceError> mErrorLiveData = new MutableLiveData<>();

    public InstallTraceViewModel() {
        super(INSTALL_TRACE_KEY);
    }

    public void parseIntent(Intent intent) {
        mOrderId = NetworkUtils.getStringExtra(intent, "orderId", "");
        // A missing source page defaults to -100. For example, order 88 with no fromPage gives the
        // page param 88_-100.
        mFrom = NetworkUtils.getStringExtra(intent, "fromPage", "-100");
    }

    public void doRequest(NamePairInfo param) {
        // The task is created on the first request, and that same object is reused for every later
        // request.
        if (mTask == null) {
            mTask = new InstallTraceTask();
        }
        mTask.request(param);
    }

    public String getPageParam() {
        // Before parseIntent runs, both fields are null and Java string concatenation gives
        // null_null.
        return mOrderId + "_" + mFrom;
    }

    public MutableLiveData<InstallTraceInfo> getInstallTraceLiveData() {
        return mInstallTraceLiveData;
    }

    public MutableLiveData<InstallTraceError> getErrorLiveData() {
        return mErrorLiveData;
    }
}
