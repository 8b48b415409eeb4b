package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressFailure;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * 请求异常view
 */
public interface CancelFailureView {
    // 请求异常的弹框
    void showFailure(JDLifecycleBaseActivity activity, CancelProgressFailure failure);
}
