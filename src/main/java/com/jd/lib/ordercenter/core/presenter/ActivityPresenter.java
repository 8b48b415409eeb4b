package com.jd.lib.ordercenter.core.presenter;

import android.support.v4.app.FragmentActivity;

import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Adds activity binding and mode switching, so every presenter from ModuleRegistry.getPresenter
 * also accepts setMode and setEnabled.
 */
public interface ActivityPresenter extends Presenter, ModeSwitcher {

    void attachActivity(FragmentActivity activity);

    void release();

    void resume();

    void setFunctionId(String functionId);

    void prepare();

    /**
     * The setting built by the calls above; start() sends it.
     */
    HttpSetting getHttpSetting();
}
