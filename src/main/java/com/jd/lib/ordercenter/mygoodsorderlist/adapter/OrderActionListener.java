/*
 * Declares the callbacks an order row raises toward its host: navigation clicks, exposure reports,
 * customer-service and cancel-process actions, and operation-button clicks. Most take the Order
 * itself, and some also take the row position captured when the row was bound.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;

/**
 * 订单行上的点击、曝光等事件回调，由订单列表 adapter 实现
 */
public interface OrderActionListener {
    /**
     * 记录需要在返回列表时刷新的订单
     */
    void setLastOrderId(String orderId);

    void onGoToShop(Order order, int position);

    void onOrderDetailClick(Order order, int position);

    void showCustomerServiceExpo(Order order);

    void showGuideTipsExpo(Order order);

    void onCustomerServiceProgressClick(Order order);

    void onOrderFollow();

    void onCourierClick();

    /**
     * Unlike the other members this returns a value: the stats package to attach to a go-to-pay
     * action for the order.
     */
    MtaPackage buildGoToPayPackage(Order order);

    void showCancelProcessExpo(Order order);

    void onCancelProcessClick(Order order);

    void showButtonExpo(Order order, OrderOptButton optButton);

    void onButtonClickWithParam(Order order, OrderOptButton optButton);

    /**
     * Takes only the order id and position, not the Order.
     */
    void onTakeConfirm(String orderId, int position);
}
