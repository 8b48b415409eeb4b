/*
 * Template for one request type: subclasses supply the settings, parsing and error entity, and
 * this base owns sending and the single answer path. getData fixes host, function id and fast JSON
 * parsing before configHttp, so configHttp may override any of them. It sets the listener
 * afterwards, so configHttp cannot replace it. onAnswer handles both success and error and hands
 * at most one entity to the callback.
 */
package com.jd.lib.ordercenter.core.network;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.entity.Entity;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 网络请求Action基类: getData builds an OrderHttpSetting (configHttp), sends it, and hands the
 * command callback an entity: the one parsed from the answer (parseDataToEntity, then
 * parseEncFiled) with result code 3, or createErrorEntity() with code 4.
 */
public abstract class BaseAction<P, E extends NetworkResult> {
    private String id;
    private CommandCallBack<E> commandCallBack;

    /**
     * The function id this action sends unless configHttp sets another.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCommandCallBack(CommandCallBack<E> commandCallBack) {
        this.commandCallBack = commandCallBack;
    }

    public abstract void doRequest(P param);

    public abstract void configHttp(OrderHttpSetting setting, P param);

    public abstract E parseDataToEntity(JDJSONObject data);

    public abstract void parseEncFiled(E entity);

    protected abstract E createErrorEntity();

    /**
     * Returns true when the answer is dealt with here and must not reach the callback.
     */
    public abstract boolean onEndForHandlingFirstly(HttpResponse response);

    public abstract void clearState(int state);

    public abstract void cancleIO();

    /**
     * Sends through the param's activity when it has one, else through the application's
     * HttpGroup.
     */
    public void getData(P param) {
        OrderHttpSetting setting = new OrderHttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("ordercenter_host"));
        setting.setFunctionId(id);
        setting.setUseFastJsonParser(true);
        configHttp(setting, param);
        setting.setListener(new ActionListener<E>(this));
        // Only an Entity param can name an activity; any other param type, or an Entity without an
        // activity, uses the application pool.
        BaseActivity activity = param instanceof Entity ? ((Entity) param).getActivity() : null;
        HttpGroup httpGroup = activity != null
                ? activity.getHttpGroupaAsynPool()
                : HttpGroupUtils.getHttpGroupaAsynPool();
        httpGroup.add(setting);
    }

    protected void postEvent(Object event) {
        OrderEventBus.getInstance().post(event);
    }

    final void onAnswer(HttpResponse response) {
        // A null response skips the first-handling hook, so subclasses see only real responses
        // there; when the hook returns true, the callback is never called for this answer.
        if (response != null && onEndForHandlingFirstly(response)) {
            return;
        }
        // A response whose parse yields null takes the error path, the same as a network error.
        E entity = response != null ? parseDataToEntity(response.getFastJsonObject()) : null;
        if (entity != null) {
            parseEncFiled(entity);
            entity.setNetWorkResultCode(3);
        } else {
            entity = createErrorEntity();
            // createErrorEntity must return an object, since the result code is set on it right
            // away.
            entity.setNetWorkResultCode(4);
        }
        // Without a callback, the entity is built and then dropped.
        if (commandCallBack != null) {
            commandCallBack.executeCommand(entity);
        }
    }
}
