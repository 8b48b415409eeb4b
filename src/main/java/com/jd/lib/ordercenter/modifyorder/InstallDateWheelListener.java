/*
 * Records the install calendar under the wheel's current item as the dialog's selectedInstall; a
 * null list or an index past the end leaves the previous selection in place.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.core.ui.WheelView;

final class InstallDateWheelListener implements WheelView.OnWheelSelectListener {

    private final TimePickerDialog dialog;

    InstallDateWheelListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(WheelView wheelView) {
        int selected = wheelView.getCurrentItem();
        if (null != dialog.installCalendars && selected < dialog.installCalendars.size()) {
            dialog.selectedInstall = dialog.installCalendars.get(selected);
        }
    }

}
