/*
 * Empty implementation of SelfPickView in which every method does nothing and isRetain returns
 * false.
 */
package com.jd.lib.ordercenter.myorderdetail.view.order;

import com.jd.lib.ordercenter.myorderdetail.bean.SelfPickData;

public final class NullSelfPickView implements SelfPickView {
    @Override
    public final void showSelfPickData(SelfPickData data) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void showToast(String msg) {

    }

    @Override
    public final void hideProgress() {

    }

    public final boolean isRetain() {
        return false;
    }
}
