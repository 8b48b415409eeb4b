/*
 * Request action that fetches the cancellation progress of one order. configHttp sends the orderId
 * and SDK fields with sensitive-parameter encryption on. parseDataToEntity maps the reply to a
 * CancelProgressEntity, and parseEncFiled then decrypts value.enc into an EncCancelProgress and
 * copies its refundPrompt into value.
 */
package com.jd.lib.ordercenter.action;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.encrypt.IEncrypt;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.EncCancelProgress;
import com.jd.lib.ordercenter.myorderdetail.param.CancelProgressParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

public abstract class AbstractCancelProgressAction extends BaseAction<CancelProgressParam, CancelProgressEntity> {

    public AbstractCancelProgressAction() {
        setId(OrderFunctionIds.CANCEL_PROGRESS);
    }

    @Override
    public void configHttp(OrderHttpSetting setting, CancelProgressParam cancelOrderParam) {
        // With a null param nothing is set, including the function id.
        if (cancelOrderParam != null) {
            setting.setFunctionId(OrderFunctionIds.CANCEL_PROGRESS);
            setting.putJsonParam("orderId", cancelOrderParam.getOrderId());
            setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
            setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
            setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
            setting.setEnableSensitiveParamEnc(true);
            setting.setNotifyUser(true);
        }
    }

    @Override
    protected CancelProgressEntity createErrorEntity() {
        return new CancelProgressEntity();
    }

    @Override
    public CancelProgressEntity parseDataToEntity(JDJSONObject data) {
        // Null reply data yields a null entity.
        if (data == null) {
            return null;
        }
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(data.toString(),
                CancelProgressEntity.class);
    }

    @Override
    public void parseEncFiled(CancelProgressEntity dataEntity) {
        // The decryptor comes from the shared UtilFactory, the same source as the JSON parser.
        final IEncrypt decryptHelper = UtilFactory
                .getInstance().getEncrypt();
        EncCancelProgress encCancelProgress = null;
        // Decryption runs only when value exists and enc is non-empty; otherwise refundPrompt
        // keeps whatever the JSON parse produced. The entity itself must not be null.
        if (dataEntity.value != null && !TextUtils.isEmpty(dataEntity.value.enc)) {
            encCancelProgress = decryptHelper.decrypt(dataEntity.value.enc, EncCancelProgress.class);
        }
        // A failed decryption that returns null leaves refundPrompt unchanged.
        if (encCancelProgress != null && dataEntity.value != null) {
            dataEntity.value.refundPrompt = encCancelProgress.refundPrompt;
        }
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
