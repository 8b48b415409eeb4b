/*
 * Keeps the picker's selected area in step with the wheel. On each select event it uses the
 * wheel's current index into the adapter's list, skipping empty lists.
 */
package com.jd.lib.ordercenter.core.ui.address.dialog;

import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.ui.WheelView;

import java.util.List;

final class WheelSelectionListener implements WheelView.OnWheelSelectListener {
    final WheelPicker picker;

    WheelSelectionListener(WheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onWheelSelected(WheelView view) {
        List<OrderModifyArea> areas = picker.adapter.getAreas();
        if (areas != null && areas.size() > 0) {
            picker.selected = areas.get(picker.wheelView.getCurrentItem());
        }
    }
}
