/*
 * Calls a purchase order list page must accept: build fragments from a tab list, show an error,
 * set the title, toggle the search button, and show a charge confirmation dialog from two filter
 * strings.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.ui;

import com.jd.lib.ordercenter.core.model.OrderTab;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 采购订单列表页（PurchaseOrderListActivity）的界面契约，由 PurchaseOrderListPresenter 调用
 */
public interface IMyOrderListUI extends IBaseUI {
    void initFragment(List<OrderTab> tabList);

    void showError();

    void setTitle(String title);

    void showSearchBtn(boolean searchBtn);

    void showChargeConfirmDialog(String filtrate, String filtrateIndicator);
}
