/*
 * Request action behind the confirm-receipt flow; OrderCenterHelper.doConfirmTakeGoods sends it
 * through the subclass ConfirmGoodsBusinessAction. configHttp sends only the orderId and SDK
 * fields, with user notification and sensitive-parameter encryption on. The reply is mapped to a
 * ConfirmGoodsEntity, and no reply field is decrypted.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfirmGoodsEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 确认收货
 */
public abstract class AbstractConfirmGoodsAction extends BaseAction<ConfirmGoodsParam, ConfirmGoodsEntity> {

    public AbstractConfirmGoodsAction() {
        setId(OrderFunctionIds.CONFIRM_GOODS);
    }

    @Override
    public void configHttp(OrderHttpSetting setting, ConfirmGoodsParam confirmGoodsParam) {
        // With a null param nothing is set, including the function id.
        if (confirmGoodsParam != null) {
            setting.setFunctionId(OrderFunctionIds.CONFIRM_GOODS);
            setting.setNotifyUser(true);
            setting.putJsonParam("orderId", confirmGoodsParam.getOrderId());
            setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
            setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
            setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
            // Turns on sensitive-parameter encryption, as the cancel-progress request also does.
            setting.setEnableSensitiveParamEnc(true);
        }
    }

    @Override
    protected ConfirmGoodsEntity createErrorEntity() {
        return new ConfirmGoodsEntity();
    }

    @Override
    public ConfirmGoodsEntity parseDataToEntity(JDJSONObject data) {
        // Null reply data yields a null entity.
        if (data == null) {
            return null;
        }
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(data.toString(),
                ConfirmGoodsEntity.class);
    }

    @Override
    public void parseEncFiled(ConfirmGoodsEntity dataEntity) {

    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse response) {
        // Always false; no response is filtered here.
        return false;
    }

    @Override
    public void clearState(int state) {

    }
    @Override
    public void cancleIO() {

    }

}
