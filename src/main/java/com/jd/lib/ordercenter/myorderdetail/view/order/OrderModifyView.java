/*
 * View contract for the order-modify screen, on top of IBaseUI. It binds the editable order info
 * with its four area levels and pickup options, shows delivery and install times, and shows or
 * hides tips.
 */
package com.jd.lib.ordercenter.myorderdetail.view.order;

import com.jd.lib.ordercenter.core.model.Area;
import com.jd.lib.ordercenter.core.model.EditInfo;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface OrderModifyView extends IBaseUI {

    /**
     * Takes the edit info together with four area levels, from province down to town, and the
     * pickup settings.
     */
    void bindEditInfo(EditInfo info, Area province, Area city, Area county, Area town, int allowPickType, boolean selfPickAllowed);

    void showCarrierTime(MyPromiseDay myPromiseDay);

    void showTip(boolean flag, String msg);

    void showInstallTime(MyPromiseDay myPromiseDay);

    void refreshTimeState();

    void hideTipLater();

    void refreshAddress();

    void applyPendingArea();
}
