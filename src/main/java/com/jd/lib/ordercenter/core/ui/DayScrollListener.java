/*
 * Keeps the picker's state in step with the day wheel once it settles on an item. It reads the
 * wheel's position, rebuilds the hour list for that day and resets the hour choice to the first
 * entry. It then refreshes both labels and the chosen day on the shared PromiseDayPickerPopup.
 */
package com.jd.lib.ordercenter.core.ui;

import com.jd.lib.ordercenter.core.model.MyPromiseDay;

import java.util.ArrayList;

final class DayScrollListener implements WheelView.OnWheelSelectListener {
    final ArrayList days;
    final WheelView dayWheel;
    final WheelView hourWheel;
    final PromiseDayPickerPopup picker;

    DayScrollListener(PromiseDayPickerPopup picker, WheelView dayWheel, WheelView hourWheel, ArrayList days) {
        this.picker = picker;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.days = days;
    }

    @Override
    public final void onWheelSelected(WheelView wheelView) {
        picker.selectedDayIndex = dayWheel.getCurrentItem();
        picker.hourLabels = picker.getHoursForDay(picker.selectedDayIndex);
        // A new day can have fewer selectable hours, so keeping the old index could point past the
        // end of the new list.
        picker.selectedHourIndex = 0;

        picker.updateHourWheel(hourWheel, picker.hourLabels);

        if (picker.dayLabels.size() > 0) {
            picker.selectedDayText = picker.dayLabels.get(picker.selectedDayIndex);
        } else {
            picker.selectedDayText = "";
        }
        picker.selectedTimeView.setText(picker.selectedDayText);

        // updateHourWheel above still showed the previous hour text; this step replaces it, and a
        // day with no selectable hours leaves the label blank.
        if (picker.hourLabels != null && picker.hourLabels.size() > 0) {
            picker.selectedHourText = (String) picker.hourLabels.get(picker.selectedHourIndex);
        } else {
            picker.selectedHourText = "";
        }
        picker.selectedSecTimeView.setText(picker.selectedHourText);

        picker.selectedDay = (MyPromiseDay) days.get(picker.selectedDayIndex);
    }
}
