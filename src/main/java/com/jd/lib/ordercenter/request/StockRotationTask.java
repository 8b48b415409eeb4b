/*
 * Runs the stock rotation ware list query and reports through a StockRotationListener read by
 * StockRotationCallback. queryStockRotation ignores a null event. Otherwise it installs the
 * callback and this task's StockRotationHandler as loader, then executes at default priority.
 * release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.neworderdetail.entity.StockRotationWareListEntity;
import com.jd.lib.ordercenter.neworderdetail.handler.StockRotationHandler;
import com.jd.lib.ordercenter.neworderdetail.event.StockRotationEvent;

public final class StockRotationTask extends StockRotationWareListRequest {
    /**
     * Package-visible for StockRotationCallback. It must be set before the response arrives, since
     * while it is null results are lost.
     */
    StockRotationTask.StockRotationListener listener;
    private StockRotationHandler loader = new StockRotationHandler();

    @Override
    public final void release() {

    }

    @Override
    public final void queryStockRotation(StockRotationEvent data) {
        if (data != null) {
            setCallback(new StockRotationCallback(this));
            setLoader(loader);
            execute(data, Priority.DEFAULT);
        }
    }
    public final void setListener(StockRotationListener listener) {
        this.listener = listener;
    }

    public interface StockRotationListener {
        void onSuccess(StockRotationWareListEntity result);
        /**
         * Called for every result code other than 3, not only when a request is cancelled.
         */
        void onCancelled();
    }
}
