/*
 * Issues the order-detail request and owns the two outcomes the callback reports. showOrderDetail
 * marks the context loaded and posts od_show_order_detail. showOrderInfoFailed marks it not loaded
 * and posts od_get_order_info_failed. Both events copy the context's pageId and tag.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailRequestEvent;

/**
 *
 * @Description: 订单详情接口工具
 **/

public final class OrderDetailTask extends LgOrderDetailRequest {

    @Override
    public final void release() {

        // nothing
    }

    @Override
    public final void request(RequestParam requestParam) {
        OrderDetailRequestEvent event = (OrderDetailRequestEvent) requestParam;
        // The callback is installed even for a null event, but the request is only executed when
        // the event is present.
        setCallback(new OrderDetailCallback(this, event));
        if (event != null) {
            execute(event, RequestMode.DEFAULT);
        }
    }

    /**
     * Static and called from OrderDetailCallback with the context taken from the request event; a
     * null context posts nothing.
     */
    static void showOrderDetail(OrderDetailContext detailContext) {
        if (detailContext != null) {
            // loaded is set before the post, so a listener that reads it during delivery sees the
            // new value.
            detailContext.loaded = true;
            OrderDetailEvent od_show_order_detail = new OrderDetailEvent("od_show_order_detail", detailContext.pageId);
            od_show_order_detail.tag = detailContext.tag;
            OrderEventBus.getDefault().post(od_show_order_detail);
        }
    }

    static void showOrderInfoFailed(OrderDetailContext detailContext) {
        if (detailContext != null) {
            detailContext.loaded = false;
            OrderDetailEvent od_get_order_info_failed = new OrderDetailEvent("od_get_order_info_failed", detailContext.pageId);
            od_get_order_info_failed.tag = detailContext.tag;
            OrderEventBus.getDefault().post(od_get_order_info_failed);
        }

    }
}
