/*
 * Dismisses the time picker without calling either selection callback, so the current selections
 * are not delivered.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.view.View;

final class TimeDialogCloseListener implements View.OnClickListener {

    private final TimePickerDialog dialog;

    TimeDialogCloseListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
