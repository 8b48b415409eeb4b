/*
 * Each method does nothing and returns nothing. A presenter that calls getUI() with no view bound,
 * for example when a config response arrives late, gets this silent object, so no null check is
 * needed.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.presenter;

import com.jd.lib.ordercenter.core.model.OrderTab;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.IMyOrderListUI;

import java.util.List;

/**
 * 界面未绑定时 PurchaseOrderListPresenter 使用的空实现
 */
final class NullMyOrderListUI implements IMyOrderListUI {
    @Override
    public final void initFragment(List<OrderTab> tabList) {
    }

    @Override
    public final void showError() {
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void showSearchBtn(boolean searchBtn) {
    }

    @Override
    public final void showChargeConfirmDialog(String filtrate, String filtrateIndicator) {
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
