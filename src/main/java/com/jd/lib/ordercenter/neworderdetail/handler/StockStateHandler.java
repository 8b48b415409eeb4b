/*
 * Fills in the available and unavailable ware lists of a stock state result, and the single
 * sold-out ware as well.
 */
package com.jd.lib.ordercenter.neworderdetail.handler;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStockStateEntity;

public final class StockStateHandler extends BaseStockHandler {
    @Override
    public void process(NetworkResult result) {
        // The cast assumes this handler only receives OrderStockStateEntity results.
        OrderStockStateEntity entity = (OrderStockStateEntity) result;
        fillWareList(entity.availableWareList);
        fillWareList(entity.noAvailableWareList);
        // fillWareInfo needs a non-null locator, so it is fetched and checked here, whereas
        // fillWareList does this check itself.
        ServiceLocator locator = DelegatingModuleRegistry.getInstance().getLocator();
        if (locator != null) {
            fillWareInfo(locator, entity.soldOutWareInfo);
        }
    }
}
