/*
 * Builds the purchase-order detail request and parses the reply into a
 * PurchaseOrderDetailPlatformEntity. configHttp turns notification off, sets effect 1 and sends
 * the SDK identifiers. The id is sent under the btoId key, taken from mPurchaseOrderId, and no
 * client IP is sent. A null setting or param skips configuration. A null body parses to null, and
 * createErrorEntity gives an empty entity.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.purchaseorderdetail.entity.PurchaseOrderDetailPlatformEntity;
import com.jd.lib.ordercenter.purchaseorderdetail.param.PurchaseOrderDetailPlatformParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 新临购详情Action
 */
public abstract class AbstractPurchaseOrderDetailPlatformAction extends BaseAction<PurchaseOrderDetailPlatformParam, PurchaseOrderDetailPlatformEntity> {

    @Override
    public void configHttp(OrderHttpSetting httpSetting, PurchaseOrderDetailPlatformParam param) {
        if (httpSetting == null || param == null) {
            return;
        }
        httpSetting.setNotifyUser(false);
        httpSetting.setFunctionId(OrderFunctionIds.PURCHASE_ORDER_DETAIL);
        // The id is sent under the key btoId, not orderId as in the order detail action.
        httpSetting.putJsonParam("btoId", param.mPurchaseOrderId);
        httpSetting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        httpSetting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        httpSetting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        httpSetting.setEffect(1);
    }

    @Override
    public void cancleIO() {
    }

    @Override
    public PurchaseOrderDetailPlatformEntity parseDataToEntity(JDJSONObject data) {
        if (data == null) {
            return null;
        }
        String json = data.toString();
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(json, PurchaseOrderDetailPlatformEntity.class);
    }

    @Override
    public void parseEncFiled(PurchaseOrderDetailPlatformEntity entity) {
    }

    @Override
    public void clearState(int flag) {
    }

    @Override
    protected PurchaseOrderDetailPlatformEntity createErrorEntity() {
        return new PurchaseOrderDetailPlatformEntity();
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        return false;
    }
}
