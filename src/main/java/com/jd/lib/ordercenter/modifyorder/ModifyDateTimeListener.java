/*
 * Receives the date and time confirmed in TimePickerDialog and passes both to the owning
 * activity's selectCalendar, then calls updateConfirmButton; the time may be null when the date
 * has no ranges.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.modifyorder.bean.CalendarData;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarTime;

final class ModifyDateTimeListener implements TimePickerDialog.DateTimeCallback {

    private final OrderModifyClickListener owner;

    ModifyDateTimeListener(OrderModifyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateTimeSelected(CalendarData date, CalendarTime time) {
        owner.activity.selectCalendar(date, time);
        owner.activity.updateConfirmButton();
    }

}
