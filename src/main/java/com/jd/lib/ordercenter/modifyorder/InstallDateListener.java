/*
 * Receives the install date confirmed in TimePickerDialog, stores it through the owning listener's
 * activity with selectInstallCalendar, and then calls updateConfirmButton.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.modifyorder.bean.InstallCalendar;

final class InstallDateListener implements TimePickerDialog.InstallDateCallback {

    private final OrderModifyClickListener owner;

    InstallDateListener(OrderModifyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInstallDateSelected(InstallCalendar install) {
        owner.activity.selectInstallCalendar(install);
        owner.activity.updateConfirmButton();
    }

}
