/*
 * Stores the hour wheel's settled position on the popup, re-reads the day text for the current day
 * index and shows the matching hour label.
 */
package com.jd.lib.ordercenter.core.ui;

final class HourScrollListener implements WheelView.OnWheelSelectListener {
    final WheelView hourWheel;

    final PromiseDayPickerPopup picker;

    HourScrollListener(PromiseDayPickerPopup picker, WheelView hourWheel) {
        this.picker = picker;
        this.hourWheel = hourWheel;
    }

    @Override
    public final void onWheelSelected(WheelView wheelView) {
        picker.selectedHourIndex = hourWheel.getCurrentItem();
        picker.selectedDayText = (String) picker.dayLabels.get(picker.selectedDayIndex);
        // With a null or empty hour list, the index is still stored but the label keeps its old
        // text.
        if (picker.hourLabels != null && picker.hourLabels.size() > 0) {
            picker.selectedHourText = (String) picker.hourLabels.get(picker.selectedHourIndex);
            picker.selectedSecTimeView.setText(picker.selectedHourText);
        }
    }
}
