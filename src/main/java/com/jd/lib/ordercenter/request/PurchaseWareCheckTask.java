/*
 * Starts the repurchase-entrance check by installing a PurchaseWareCheckCallback bound to the
 * given param and executing at default priority. The param is passed through even when null, and
 * release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.mygoodsorderlist.param.PurchaseWareCheckParam;

public final class PurchaseWareCheckTask extends AbstractPurchaseWareTask {

    @Override
    public final void release() {

    }

    @Override
    public final void checkPurchaseWare(PurchaseWareCheckParam purchaseWareCheckParam) {
        setCallback(new PurchaseWareCheckCallback(this, purchaseWareCheckParam));
        execute(purchaseWareCheckParam, Priority.DEFAULT);
    }
}
