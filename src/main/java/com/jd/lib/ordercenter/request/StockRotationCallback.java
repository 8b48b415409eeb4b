/*
 * Passes the stock rotation response to the owning task's listener. Result code 3 goes to
 * onSuccess with the entity, and any other code goes to onCancelled. The listener is read when the
 * result arrives, and if it is null the result is dropped.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.neworderdetail.entity.StockRotationWareListEntity;

final class StockRotationCallback implements ResultCallback {
    final StockRotationTask owner;

    StockRotationCallback(StockRotationTask theOwner) {
        owner = theOwner;
    }

    @Override
    public final void onResult(Object netWorkResult) {
        StockRotationWareListEntity entity = (StockRotationWareListEntity) netWorkResult;
        if (null != owner.listener) {
            if (entity.getResultCode() == 3) {
                owner.listener.onSuccess(entity);
            } else {
                owner.listener.onCancelled();
            }
        }
    }
}
