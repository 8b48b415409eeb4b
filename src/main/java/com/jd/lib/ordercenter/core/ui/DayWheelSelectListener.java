/*
 * Does the same update as the day scroll listener, but on each index change the day wheel reports.
 * It takes the new index from the callback instead of reading the wheel's position.
 */
package com.jd.lib.ordercenter.core.ui;

import com.jd.lib.ordercenter.core.model.MyPromiseDay;

import java.util.ArrayList;

final class DayWheelSelectListener implements WheelView.OnWheelChangedListener {
    final ArrayList days;
    final WheelView dayWheel;
    final WheelView hourWheel;
    final PromiseDayPickerPopup picker;

    DayWheelSelectListener(PromiseDayPickerPopup picker, WheelView dayWheel, WheelView hourWheel, ArrayList days) {
        this.picker = picker;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.days = days;
    }

    @Override
    public final void onWheelChanged(int i) {
        picker.selectedDayIndex = i;
        // Moves the wheel to the reported index so the wheel's position and the popup's stored
        // index agree.
        dayWheel.setCurrentItem(picker.selectedDayIndex);

        picker.hourLabels = picker.getHoursForDay(picker.selectedDayIndex);
        picker.selectedHourIndex = 0;
        picker.updateHourWheel(hourWheel, picker.hourLabels);

        if (picker.dayLabels.size() > 0) {
            picker.selectedDayText = picker.dayLabels.get(picker.selectedDayIndex);
        } else {
            picker.selectedDayText = "";
        }
        picker.selectedTimeView.setText(picker.selectedDayText);

        // If the new day has no selectable hours, the second label is cleared instead of indexing
        // an empty list.
        if (picker.hourLabels != null && picker.hourLabels.size() > 0) {
            picker.selectedHourText = (String) picker.hourLabels.get(picker.selectedHourIndex);
        } else {
            picker.selectedHourText = "";
        }
        picker.selectedSecTimeView.setText(picker.selectedHourText);

        picker.selectedDay = (MyPromiseDay) days.get(picker.selectedDayIndex);
    }
}
