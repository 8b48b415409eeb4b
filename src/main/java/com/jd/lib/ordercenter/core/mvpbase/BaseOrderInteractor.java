/*
 * Base data layer that owns a page state and turns a function id plus options into an HttpSetting
 * queued on the application's asynchronous HttpGroup. A setting made by prepareRequest is used by
 * the next send and then dropped, so each prepareRequest covers exactly one request, and a send
 * without one gets a fresh setting with the order host. Answers go only to the caller's listener,
 * and postEvent publishes on the default EventBus.
 */
package com.jd.lib.ordercenter.core.mvpbase;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONObject;

import java.util.Iterator;

import de.greenrobot.event.EventBus;

/**
 * 页面数据层：持有页面状态（state，亦即 model），发订单中心的请求，并把结果以事件发到总线。
 * 发请求前先 prepareRequest()，再用 executeRequest/request/sendRequest/requestWithParam 之一发出
 * （几个名字做同一件事）。两个布尔参数：effect 为 true 时显示加载效果，notifyUser 为 true 时出错提示用户。
 */
public abstract class BaseOrderInteractor<S extends BaseState> extends BaseInteractor {

    protected Context context;
    public S state;
    /** 与 state 是同一个对象 */
    public S model;
    protected HttpSetting httpSetting;
    /**
     * Applied to every setting in send; it stays on until setUseFastJson changes it, and then
     * holds for all later requests.
     */
    protected boolean useFastJson = true;

    public BaseOrderInteractor() {
        this(null);
    }

    public BaseOrderInteractor(Context context) {
        this.context = context;
        // createState is called from this constructor, before subclass field initializers run, so
        // it must build the state without subclass fields.
        this.state = createState();
        this.model = state;
    }

    protected abstract S createState();

    public S getState() {
        return state;
    }

    public S getCurrentState() {
        return state;
    }

    public S getData() {
        return state;
    }

    public void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }

    public void setUseFastJson(boolean useFastJson) {
        this.useFastJson = useFastJson;
    }

    /** 为下一次请求准备新的设置 */
    public HttpSetting prepareRequest() {
        // Each call replaces any prepared setting not yet sent, so only the changes made to the
        // latest one reach the next request.
        httpSetting = new HttpSetting();
        httpSetting.setHost(OrderHelper.getOrderHost());
        return httpSetting;
    }

    public void executeRequest(String functionId, boolean effect, boolean notifyUser, HttpGroup.HttpTaskListener listener) {
        send(functionId, effect, notifyUser, null, listener);
    }

    public void request(String functionId, boolean effect, boolean notifyUser, HttpGroup.HttpTaskListener listener) {
        send(functionId, effect, notifyUser, null, listener);
    }

    public void sendRequest(String functionId, boolean effect, boolean notifyUser, HttpGroup.HttpTaskListener listener) {
        send(functionId, effect, notifyUser, null, listener);
    }

    public void sendRequest(String functionId, boolean effect, boolean notifyUser, JSONObject params, HttpGroup.HttpTaskListener listener) {
        send(functionId, effect, notifyUser, params, listener);
    }

    public void requestWithParam(String functionId, boolean effect, boolean notifyUser, JSONObject params, HttpGroup.HttpTaskListener listener) {
        send(functionId, effect, notifyUser, params, listener);
    }

    protected void send(String functionId, boolean effect, boolean notifyUser, JSONObject params, HttpGroup.HttpTaskListener listener) {
        // Takes the prepared setting if there is one and clears the field at once, so a later
        // request never reuses this one's function id and listener.
        HttpSetting setting = httpSetting != null ? httpSetting : prepareRequest();
        httpSetting = null;
        setting.setFunctionId(functionId);
        // The effect flag is passed on as 1 for true and 0 for false.
        setting.setEffect(effect ? 1 : 0);
        setting.setNotifyUser(notifyUser);
        setting.setUseFastJsonParser(useFastJson);
        // Each top-level key of params is copied with the value opt returns; a null params adds
        // nothing.
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                setting.putJsonParam(key, params.opt(key));
            }
        }
        setting.setListener(listener);
        // Requests always go through the application-wide asynchronous pool, never through an
        // activity's HttpGroup.
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }

    @Override
    public void clearState(int clearMode) {
        // A null state is skipped; otherwise the mode is passed on unchanged.
        if (state != null) {
            state.clearState(clearMode);
        }
    }
}
