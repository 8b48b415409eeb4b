/*
 * Confirms the time picker. Based on installMode, it hands either the selected install date or the
 * selected date and time to the matching callback, if one is set, and the other callback is never
 * called; it then dismisses.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.view.View;

final class TimeDialogSureListener implements View.OnClickListener {

    private final TimePickerDialog dialog;

    TimeDialogSureListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.installMode) {
            if(dialog.installCallback != null){
                dialog.installCallback.onInstallDateSelected(dialog.selectedInstall);
            }
        } else {
            if(dialog.timeCallback != null){
                dialog.timeCallback.onDateTimeSelected(dialog.selectedDate, dialog.selectedTime);
            }
        }
        dialog.dismiss();
    }

}
