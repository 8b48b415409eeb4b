/*
 * Runs the check-user request and reports through a CheckUserListener that CheckUserCallback reads
 * from the listener field. setListener should come before checkUser, because the field is read
 * only when the result arrives. release does nothing except notify onCancelled.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.affirmreceive.param.AffirmReceiveParam;
import com.jd.lib.ordercenter.core.model.CheckUser;
import com.jd.lib.ordercenter.core.net.registry.Priority;

/**
 * 校验用户任务
 */
public final class CheckUserTask extends RiskManagementRequest {
    /**
     * Package-visible so that CheckUserCallback can read it. While it is null, both results and
     * release are dropped silently.
     */
    CheckUserListener listener;

    @Override
    public final void release() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * 校验用户
     */
    @Override
    public final void checkUser(AffirmReceiveParam param) {
        // The callback is installed before execute so that it is already in place for the
        // response.
        setCallback(new CheckUserCallback(this, param));
        execute(param, Priority.DEFAULT);
    }

    public final void setListener(CheckUserListener listener) {
        this.listener = listener;
    }

    public interface CheckUserListener {
        void onSuccess(CheckUser checkUser);
        void onFailed();
        void onCancelled();
    }
}
