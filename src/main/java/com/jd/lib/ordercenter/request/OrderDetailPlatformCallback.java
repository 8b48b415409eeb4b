/*
 * Handles the platform order-detail response. It writes the others data into the
 * OrderDetailContext carried by the sent OrderDetailPlatformEvent and has
 * NewOrderDetailFloorManager parse the floors. It then posts a success or failure event tagged
 * with the context's page id and tag, so the matching page reacts.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.builder.NewOrderDetailFloorManager;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailPlatformEntity;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailPlatformEvent;

final class OrderDetailPlatformCallback implements ResultCallback {

    final OrderDetailPlatformTask owner;
    final OrderDetailPlatformEvent request;

    OrderDetailPlatformCallback(OrderDetailPlatformTask owner, OrderDetailPlatformEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onResult(Object result) {
        OrderDetailPlatformEntity container = (OrderDetailPlatformEntity) result;

        // Without an engine there is nowhere to store data or read the page id from, so the
        // response is dropped.
        if (request.engine == null) {
            return;
        }
        // result code 3: request succeeded
        switch (container.getResultCode()) {
            case 3:
                // A completed call still counts as a failure when floors is null or empty or
                // others is null. isLoading is cleared on every failure path, but handleFloors
                // leaves it unchanged.
                if (container.floors == null || container.floors.isEmpty() || container.others == null) {
                    request.engine.isLoading = false;
                    OrderDetailEvent event = new OrderDetailEvent("od_handle_order_detail_platform_failed",
                           request.engine.pageId);
                    event.tag = request.engine.tag;
                    OrderEventBus.getInstance().post(event);
                    return;
                }
                handleFloors(request.engine, container);
                break;
            default:
                request.engine.isLoading = false;
                OrderDetailEvent event = new OrderDetailEvent("od_handle_order_detail_platform_failed",
                       request.engine.pageId);
                event.tag = request.engine.tag;
                OrderEventBus.getInstance().post(event);
        }
    }

    private static void handleFloors(OrderDetailContext engine, OrderDetailPlatformEntity detail) {
        if (engine == null || detail == null) {
            return;
        }
        // others and isErrorLogin are stored on the context before parseFloors runs. The success
        // event is posted only after parsing returns.
        if (detail.others != null) {
            engine.others = detail.others;
            engine.isErrorLogin = detail.others.isErrorLogin;
        }
        NewOrderDetailFloorManager.getInstance().parseFloors(engine, detail.floors, detail.others);

        OrderDetailEvent event = new OrderDetailEvent("od_handle_order_detail_platform_suc",
                engine.pageId);
        event.tag = engine.tag;
        OrderEventBus.getInstance().post(event);
    }

}
