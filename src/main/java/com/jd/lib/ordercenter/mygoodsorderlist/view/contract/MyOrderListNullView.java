/*
 * Implements every MyOrderListView callback, including showProgress, hideProgress and showToast
 * inherited through IBaseUI, as an empty body. Whoever holds this object can call any view method
 * without a null check, and no call has any visible effect.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.contract;

import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.core.model.OrderTab;

import java.util.List;

/**
 * 界面未绑定（或已解绑）时 presenter 使用的空实现，所有调用都不做任何事
 */
public final class MyOrderListNullView implements MyOrderListView {
    @Override
    public final void setMessageCenterVisible(boolean visible) {
    }

    @Override
    public final void setSearchButtonVisible(boolean visible) {
    }

    @Override
    public final void showOrderError() {
    }

    @Override
    public final void showOrderFilter(List<FilterOrder> filterOrders) {
    }

    @Override
    public final void showOrderTabs(List<OrderTab> orderTabs) {
    }

    @Override
    public final void showFilterBubble(String bubbleImageUrl) {
    }

    @Override
    public final void handleUiSwitch() {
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
