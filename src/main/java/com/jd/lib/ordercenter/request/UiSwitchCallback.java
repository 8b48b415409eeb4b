/*
 * Stores the UI switch response in shared preferences, with newUiSwitch under "Ui_Switch" and
 * monthSwitch under "big_bitmap_switch". It then posts a "hand_ui_switch_event" carrying the
 * param's mCurrentTime. The result code is never checked, so whatever values the entity holds are
 * written.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.UiSwitchEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.UiSwitchParam;
import com.weltetia.common.utils.CommonBase;

final class UiSwitchCallback implements ResultCallback {
    final UiSwitchTask owner;
    final UiSwitchParam param;

    UiSwitchCallback(UiSwitchTask owner, UiSwitchParam p) {
        this.owner = owner;
        param = p;
    }

    @Override
    public final void onResult(Object netWorkResult) {
        UiSwitchEntity entity = (UiSwitchEntity) netWorkResult;
        // apply updates the in-memory preferences at once, so subscribers of the event posted
        // below read the new values.
        CommonBase.getJdSharedPreferences().edit().putBoolean("Ui_Switch", entity.newUiSwitch).apply();
        CommonBase.getJdSharedPreferences().edit().putBoolean("big_bitmap_switch", entity.monthSwitch).apply();
        OrderEventBus.getInstance().post(new KeyTimestamp("hand_ui_switch_event", param.mCurrentTime));
    }
}
