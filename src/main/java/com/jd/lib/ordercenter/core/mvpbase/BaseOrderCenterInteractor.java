/*
 * Adds sendHttpRequest as one more entry into BaseOrderInteractor.send, without extra JSON params,
 * so it shares the same prepared-setting handling.
 */
package com.jd.lib.ordercenter.core.mvpbase;

import android.content.Context;

import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

/**
 * 平台化页面的数据层（同 BaseOrderInteractor，请求入口为 sendHttpRequest）
 */
public abstract class BaseOrderCenterInteractor<S extends BaseState> extends BaseOrderInteractor<S> {

    public BaseOrderCenterInteractor(Context context) {
        super(context);
    }

    public void sendHttpRequest(String functionId, boolean effect, boolean notifyUser, HttpGroup.HttpTaskListener listener) {
        send(functionId, effect, notifyUser, null, listener);
    }
}
