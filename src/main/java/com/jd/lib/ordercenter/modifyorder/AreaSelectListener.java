/*
 * Handles an area picked in the address picker. A non-null pick is stored as the activity's
 * modifyArea. Then, depending on the areaType fixed at construction, it starts either a
 * fourth-level address fetch or an edit-info linkage request through the view model.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.ui.address.AddressPicker;

final class AreaSelectListener implements AddressPicker.SelectionListener {
    final ModifyOrderActivity activity;
    final int areaType;

    AreaSelectListener(ModifyOrderActivity activity, int areaType) {
        this.activity = activity;
        this.areaType = areaType;
    }

    @Override
    public final void onSelected(OrderModifyArea orderModifyArea) {
        // A null pick is dropped entirely, so the previous modifyArea stays in place.
        if (orderModifyArea != null) {
            activity.modifyArea = orderModifyArea;
            // Type 1 fetches the list under the picked id. Type 2 sends linkage with 0, the
            // address's countryId and the picked id. Any other type only stores the area.
            switch (areaType) {
                case 1:
                    ((ModifyOrderViewModel) activity.getViewModel()).getFourAddressListByThirdID(orderModifyArea.id);
                    break;
                case 2:
                    ((ModifyOrderViewModel) activity.getViewModel()).orderEditInfoLinkage(0, activity.address.countryId, orderModifyArea.id);
                    break;
                default:
                    break;
            }
        }
    }
}
