/*
 * Queries the stock state of an order, optionally for one sku, under request type 1025. fillParams
 * sends orderId and a positive skuId under keys built by setUpEncFiled, parseEntity decodes an
 * OrderStockStateEntity through the registry's JsonParser or returns null without one, and execute
 * hands the cast event to the abstract request method.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStockStateEntity;
import com.jd.lib.ordercenter.neworderdetail.event.StockStateEvent;

public abstract class OrderStockStateRequest extends BaseRequest {
    {
        setRequestType(1025);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new OrderStockStateEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderStockStateEntity) parser.fromJson(data, OrderStockStateEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        StockStateEvent textHolder = (StockStateEvent) param;
        // Both null checks guard one block, so a null event or presenter leaves the presenter
        // unchanged.
        if (null != textHolder && null != presenter) {
            presenter.setFunctionId("getOrderStockState");
            presenter.setMode(1);
            presenter.setEnabled(true);
            // release() is called before the encoded params, as in the cancel and delete requests.
            presenter.release();
            presenter.setParam(textHolder.setUpEncFiled("orderId"), textHolder.orderId);
            // A zero or negative skuId leaves the sku parameter out; for example, 0 sends only
            // orderId.
            if (textHolder.skuId > 0) {
                // skuId is converted with String.valueOf, so a sku of 1234 goes out as "1234".
                presenter.setParam(textHolder.setUpEncFiled("sku"), String.valueOf(textHolder.skuId));
            }
        }
    }

    @Override
    public void execute(RequestParam param) {
        request((StockStateEvent) param);
    }

    /**
     * Gets the event cast by execute, which does not check it for null.
     */
    public abstract void request(StockStateEvent event);
}
