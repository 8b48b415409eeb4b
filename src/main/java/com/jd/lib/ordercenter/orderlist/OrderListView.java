package com.jd.lib.ordercenter.orderlist;

import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 订单列表 Fragment 的界面契约，由 OrderListHost 调用
 */
public interface OrderListView extends IBaseUI {
    void reloadOrders();

    void showLoadingMore();

    void showEmpty();

    void postTip(String tip);

    void showNetError();

    void showBuyAgainEntrance(OftenBuyEntrance entrance);

    boolean isRetain();
}
