/*
 * Queries the UI switch setting through a UiSwitchCallback, which writes the result into shared
 * preferences. release instead resets "Ui_Switch" to false.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.Entity;
import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.mygoodsorderlist.param.UiSwitchParam;
import com.weltetia.common.utils.CommonBase;

/**
 * Description: 处理ui开关
 */
public final class UiSwitchTask extends UiSwitchRequest {

    @Override
    public final void queryUiSwitch(Entity entity) {
        // An entity that is not a UiSwitchParam throws ClassCastException here, before anything is
        // executed.
        UiSwitchParam uiSwitchParam = (UiSwitchParam) entity;
        if (uiSwitchParam != null) {
            setCallback(new UiSwitchCallback(this, uiSwitchParam));
        }
        execute(uiSwitchParam, Priority.DEFAULT);
    }

    @Override
    public final void release() {
        CommonBase.getJdSharedPreferences().edit().putBoolean("Ui_Switch", false).apply();
    }
}
