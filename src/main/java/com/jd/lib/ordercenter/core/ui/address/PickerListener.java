/*
 * Connects the dialog's confirm button to the picker. On confirm it reads the wheel's current
 * selection through the controller and passes it to the picker's SelectionListener, if one is set.
 */
package com.jd.lib.ordercenter.core.ui.address;

import com.jd.lib.ordercenter.core.ui.address.dialog.AddressDialog;

/**
 * 选择监听器
 */
final class PickerListener implements AddressDialog.ConfirmListener {
    final AddressPicker controller;

    PickerListener(AddressPicker controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfirm() {
        if (controller.listener != null) {
            controller.listener.onSelected(controller.wheelPicker.getSelected());
        }
    }
}
