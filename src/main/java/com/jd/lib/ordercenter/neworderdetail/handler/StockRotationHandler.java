/*
 * Fills in both the available and unavailable stock lists of a stock rotation result.
 */
package com.jd.lib.ordercenter.neworderdetail.handler;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.neworderdetail.entity.StockRotationWareListEntity;

public final class StockRotationHandler extends BaseStockHandler {
    @Override
    public void process(NetworkResult result) {
        // The cast assumes this handler only receives StockRotationWareListEntity results.
        StockRotationWareListEntity entity = (StockRotationWareListEntity) result;
        fillWareList(entity.availableStockList);
        fillWareList(entity.noAvailableStockList);
    }
}
