/*
 * Keeps the time picker's selectedTime in step with the wheel by taking the timeRanges entry at
 * the wheel's current index on each selection.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.core.ui.WheelView;

final class WheelSelectListener implements WheelView.OnWheelSelectListener {
    final TimePickerDialog selection;

    WheelSelectListener(TimePickerDialog selection) {
        this.selection = selection;
    }

    @Override
    public final void onSelected(WheelView wheelView) {
        selection.selectedTime = selection.timeRanges.get(wheelView.getCurrentItem());
    }
}
