/*
 * Every method is a no-op, so calls such as showAlwaysBuy from a late response are dropped instead
 * of hitting a missing view.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.contract;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

import java.util.List;

/**
 * 界面未绑定时 AlwaysBuyPresenter 使用的空实现，所有调用都不做任何事
 */
public final class AlwaysBuyNullView implements AlwaysBuyView {
    @Override
    public final void showAlwaysBuy(List<BaseFloorView> floors, boolean isNewData) {
    }

    @Override
    public final void showAlwaysBuyError() {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void showToast(String message) {
    }
}
