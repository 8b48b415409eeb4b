/*
 * Deletes an order under request type 1023. fillParams copies a DeleteOrderEvent's orderId under
 * an encoded key together with a fixed recyle flag, parseEntity decodes a DeleteOrderEntity
 * through the registry's JsonParser (null if absent), and execute forwards the cast event to the
 * abstract executeDelete.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.neworderdetail.entity.DeleteOrderEntity;
import com.jd.lib.ordercenter.neworderdetail.event.DeleteOrderEvent;

public abstract class DeleteOrderRequest extends BaseRequest {
    {
        setRequestType(1023);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new DeleteOrderEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (DeleteOrderEntity) parser.fromJson(data, DeleteOrderEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        DeleteOrderEvent event = (DeleteOrderEvent) param;
        if (null != event && null != presenter) {
            // The function id comes from OrderDetailModel.FID_DELETE, not from FunctionIds.
            presenter.setFunctionId(OrderDetailModel.FID_DELETE);
            presenter.setMode(1);
            presenter.setEnabled(false);
            presenter.release();
            presenter.setParam(event.setUpEncFiled("orderId"), event.orderId);
            // recyle is sent as the fixed string "1" on every delete.
            presenter.setParam("recyle", "1");
        }
    }

    @Override
    public void execute(RequestParam param) {
        // A param that is not a DeleteOrderEvent throws ClassCastException before executeDelete is
        // reached.
        executeDelete((DeleteOrderEvent) param);
    }

    /**
     * Receives the event already cast in execute; a null event reaches it unchecked.
     */
    public abstract void executeDelete(DeleteOrderEvent request);
}
