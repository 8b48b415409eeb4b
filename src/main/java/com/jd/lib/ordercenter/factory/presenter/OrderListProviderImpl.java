/*
 * Collects one request's settings on a single OrderHttpSetting through the presenter calls, then
 * sends it with start. The setting is created once per instance with the order center host and
 * fastjson parsing, so every call edits the same object, and each start or resume enqueues it
 * again. An attached view gets loading shown on start and hidden on stop.
 */
package com.jd.lib.ordercenter.factory.presenter;

import android.support.v4.app.FragmentActivity;

import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.presenter.PageView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Builds one request's HttpSetting on the order center host and sends it: through the attached
 * activity's HttpGroup, or the application's when no activity is attached.
 */
public final class OrderListProviderImpl implements ActivityPresenter {
    private final OrderHttpSetting setting = new OrderHttpSetting();
    private FragmentActivity activity;
    private PageView view;

    public OrderListProviderImpl() {
        // The host is looked up only once, when the instance is created.
        setting.setHost(HostConfig.getInstance().getHost("ordercenter_host"));
        setting.setUseFastJsonParser(true);
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attachView(PageView view) {
        this.view = view;
    }

    @Override
    public void setFunctionId(String functionId) {
        setting.setFunctionId(functionId);
    }

    @Override
    public void navigate(String route) {
        // Writes the same function id as setFunctionId, so whichever of the two runs last decides
        // the request.
        setting.setFunctionId(route);
    }

    @Override
    public void setParam(String key, Object value) {
        setting.putJsonParam(key, value);
    }

    @Override
    public void setMode(int mode) {
        setting.setEffect(mode);
    }

    @Override
    public void setEnabled(boolean enabled) {
        setting.setNotifyUser(enabled);
    }

    @Override
    public void release() {
        // Only switches on sensitive parameter encryption for the setting.
        setting.setEnableSensitiveParamEnc(true);
    }

    @Override
    public void prepare() {
        // Limits the request to a single attempt.
        setting.setAttempts(1);
    }

    @Override
    public HttpSetting getHttpSetting() {
        return setting;
    }

    @Override
    public void start() {
        if (view != null) {
            view.showLoading();
        }
        // A BaseActivity supplies its own group; any other activity, or none at all, falls back to
        // the shared group from HttpGroupUtils.
        HttpGroup httpGroup = activity instanceof BaseActivity
                ? ((BaseActivity) activity).getHttpGroupaAsynPool()
                : HttpGroupUtils.getHttpGroupaAsynPool();
        httpGroup.add(setting);
    }

    @Override
    public void resume() {
        // Enqueues the same setting again, so each resume sends another request.
        start();
    }

    @Override
    public void stop() {
        // Only hides loading; a request already added is not cancelled here.
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void destroy() {
        // After this, start still sends, but it shows no loading and uses the shared group.
        activity = null;
        view = null;
    }
}
