/*
 * Forwards the date wheel's current item index to TimePickerDialog.updateTimeRanges, so picking a
 * date rebuilds the hour wheel from that date's time ranges.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.core.ui.WheelView;

final class DateWheelListener implements WheelView.OnWheelSelectListener {

    private final TimePickerDialog dialog;

    DateWheelListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(WheelView wheelView) {
        int selected = wheelView.getCurrentItem();
        dialog.updateTimeRanges(selected);
    }

}
