package com.jd.lib.ordercenter.core.presenter;

import android.support.v4.app.FragmentActivity;

/**
 * Adds activity binding and mode switching, so every presenter from ModuleRegistry.getPresenter
 * also accepts setMode and setEnabled.
 */
public interface ActivityPresenter extends Presenter, ModeSwitcher {

    void attachActivity(FragmentActivity activity);

    void release();

    void resume();
}
