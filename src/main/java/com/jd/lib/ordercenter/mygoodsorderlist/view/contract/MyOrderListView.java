/*
 * Declares the calls a list page must accept to draw tabs, filters and a filter bubble image, show
 * an error state, toggle the message and search entries, and switch UI. The progress and toast
 * calls come from IBaseUI.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.contract;

import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 我的订单列表页（MyOrderListActivity）的界面契约，由 OrderListPresenter 调用
 */
public interface MyOrderListView extends IBaseUI {
    void setMessageCenterVisible(boolean visible);

    void setSearchButtonVisible(boolean visible);

    void showOrderError();

    void showOrderFilter(List<FilterOrder> filterOrders);

    void showOrderTabs(List<OrderTab> orderTabs);

    void showFilterBubble(String bubbleImageUrl);

    void handleUiSwitch();
}
