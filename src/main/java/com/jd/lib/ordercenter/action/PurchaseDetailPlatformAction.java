/*
 * Runs the purchase-order detail request. It writes the answer into the page state held by the
 * param and tells listeners about the outcome through a PurchaseOrderDetailEvent. Success means
 * result code 3 with floors present. In that case the seller data from "others" and the floor
 * templates are stored before the success event is posted, so listeners can read them right away.
 */
package com.jd.lib.ordercenter.action;

import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.purchaseorderdetail.PurchaseOrderDetailEvent;
import com.jd.lib.ordercenter.purchaseorderdetail.entity.PurchaseOrderDetailPlatformEntity;
import com.jd.lib.ordercenter.purchaseorderdetail.helper.PurchaseOrderDetailManager;
import com.jd.lib.ordercenter.purchaseorderdetail.param.PurchaseOrderDetailPlatformParam;

/**
 * 新临购详情: puts the answer's floors into the param's state and posts success, or posts
 * failure.
 */
public class PurchaseDetailPlatformAction extends AbstractPurchaseOrderDetailPlatformAction {

    @Override
    public void doRequest(final PurchaseOrderDetailPlatformParam param) {
        // With a null param there is no state to fill, so no callback is set, no request is sent
        // and no event is posted.
        if (param == null) {
            return;
        }
        // The callback has to be installed before getData below starts the request.
        setCommandCallBack(new CommandCallBack<PurchaseOrderDetailPlatformEntity>() {
            @Override
            public void executeCommand(PurchaseOrderDetailPlatformEntity entity) {
                // Code 3 alone is not enough: a null floors list also posts the failure event. For
                // example, code 3 with null floors is a failure.
                if (entity.getResultCode() == 3 && entity.floors != null) {
                    // "others" is optional. When it is null, orderId and the seller fields in the
                    // state keep their earlier values.
                    if (entity.others != null) {
                        param.mState.orderId = entity.others.jdOrderId;
                        param.mState.getPurchaseOrderInfo().setSellerVenderId(entity.others.sellerVenderId);
                        param.mState.getPurchaseOrderInfo().setSellerPhone(entity.others.sellerPhone);
                    }
                    // The templates are stored before the event is posted, so handlers of the
                    // success event find them in param.mState.
                    PurchaseOrderDetailManager.getInstance().putTemplate(param.mState, entity.floors);
                    postEvent(new PurchaseOrderDetailEvent(PurchaseOrderDetailEvent.HANDLE_PLATFORM_PURCHASE_ORDER_DETAIL_SUCCESS,
                            param.mPurchaseOrderId, ""));
                } else {
                    postEvent(new PurchaseOrderDetailEvent(PurchaseOrderDetailEvent.HANDLE_PLATFORM_PURCHASE_ORDER_DETAIL_FAILED,
                            param.mPurchaseOrderId, ""));
                }
            }
        });
        getData(param);
    }
}
