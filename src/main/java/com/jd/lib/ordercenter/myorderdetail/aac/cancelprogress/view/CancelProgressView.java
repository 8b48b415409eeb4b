/*
 * Summary binder contract: showProgress fills the views from a CancelProgressData and release
 * stops the countdown.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * 提示信息view
 */
public interface CancelProgressView extends ViewBinder {
    void showProgress(JDLifecycleBaseActivity activity, CancelProgressData data);

    void release();
}
