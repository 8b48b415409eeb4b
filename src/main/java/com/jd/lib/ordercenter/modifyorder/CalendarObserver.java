/*
 * Runs on each calendar DTO update. It rebuilds the calendar only when the edit status allows it,
 * then reapplies the self-pick result, the chosen area and the warning, in that order. The
 * delivered DTO itself is not read.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.modifyorder.bean.EditCalendarDto;

final class CalendarObserver implements Observer<EditCalendarDto> {
    final ModifyOrderActivity activity;

    CalendarObserver(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable EditCalendarDto editCalendarDto) {
        if (((ModifyOrderViewModel) activity.getViewModel()).getorderEditStatusDto().supportCalendar) {
            activity.initCalendar();
        }
        activity.applySelfPickResult();
        activity.onAreaSelected(activity.areaType, activity.modifyArea);
        activity.updateWarning();
    }
}
