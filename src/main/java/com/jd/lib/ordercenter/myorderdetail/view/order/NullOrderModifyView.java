/*
 * Empty implementation of OrderModifyView. Every method returns without doing anything, and
 * isRetain returns false. It can stand in where no real view is present, so calls made into it
 * have no effect.
 */
package com.jd.lib.ordercenter.myorderdetail.view.order;

import com.jd.lib.ordercenter.core.model.Area;
import com.jd.lib.ordercenter.core.model.EditInfo;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;

public final class NullOrderModifyView implements OrderModifyView {

    @Override
    public final void refreshAddress() {

    }

    @Override
    public final void bindEditInfo(EditInfo info, Area province, Area city, Area county, Area town, int allowPickType, boolean selfPickAllowed) {

    }

    @Override
    public final void applyPendingArea() {

    }

    @Override
    public final void showCarrierTime(MyPromiseDay myPromiseDay) {

    }

    @Override
    public final void showInstallTime(MyPromiseDay myPromiseDay) {

    }

    @Override
    public final void showTip(boolean flag, String msg) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showToast(String msg) {

    }

    @Override
    public final void refreshTimeState() {

    }

    @Override
    public final void hideTipLater() {

    }

    /**
     * Returns false, the same value SelfPickActivity and NullSelfPickView give.
     */
    public final boolean isRetain() {
        return false;
    }
}
