/*
 * Handles hour wheel change callbacks. It stores the reported index, moves the wheel to it,
 * refreshes the stored day text and shows the chosen hour label.
 */
package com.jd.lib.ordercenter.core.ui;

final class HourWheelSelectListener implements WheelView.OnWheelChangedListener {
    final WheelView hourWheel;

    final PromiseDayPickerPopup picker;

    HourWheelSelectListener(PromiseDayPickerPopup picker, WheelView hourWheel) {
        this.picker = picker;
        this.hourWheel = hourWheel;
    }

    @Override
    public final void onWheelChanged(int i) {
        picker.selectedHourIndex = i;
        hourWheel.setCurrentItem(picker.selectedHourIndex);
        picker.selectedDayText = (String) picker.dayLabels.get(picker.selectedDayIndex);
        // If the hour list is null or empty, nothing is shown and the previous label stays.
        if (picker.hourLabels != null && picker.hourLabels.size() > 0) {
            picker.selectedHourText = (String) picker.hourLabels.get(picker.selectedHourIndex);
            picker.selectedSecTimeView.setText(picker.selectedHourText);
        }
    }
}
