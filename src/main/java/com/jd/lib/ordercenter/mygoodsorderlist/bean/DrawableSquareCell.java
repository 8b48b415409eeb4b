/*
 * One image in the image-grid mode, holding its URL and a ready-made jump parameter that opens the
 * order the image came from.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderDetailJumpParam;

/**
 * 图片模式中的一张商品图：图片地址及点击后打开所属订单的参数
 */
public final class DrawableSquareCell {
    private final String imageUrl;
    private final OrderDetailJumpParam jumpParam;

    public DrawableSquareCell(String imageUrl, Order order) {
        this.imageUrl = imageUrl;
        // The jump parameter is filled once here, and later reassignment of the order's fields is
        // not seen; order must be non-null.
        jumpParam = new OrderDetailJumpParam();
        jumpParam.orderId = order.orderId;
        jumpParam.orderStatusId = order.orderStatusId;
        jumpParam.orderType = order.orderType;
        jumpParam.isVirtualOrder = order.isVirtualOrder;
        // True whenever the order carries any virtualOrderInfo, independent of isVirtualOrder.
        jumpParam.canGoToVirtualOrder = order.virtualOrderInfo != null;
        jumpParam.newRedirectProtocol = order.newRedirectProtocol;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final OrderDetailJumpParam getJumpParam() {
        return jumpParam;
    }
}
