/*
 * Request action for cancelling an order. configHttp turns a CancelOrderParam into the
 * CANCEL_ORDER request body, and parseDataToEntity maps the reply JSON to a CancelOrderEntity.
 * createErrorEntity supplies an empty entity for failures. The payer fields need care: the name is
 * decrypted before sending when the param marks it as encrypted, and the phone is either the
 * stored encrypted value or encrypted here. The remaining hooks are empty.
 */
package com.jd.lib.ordercenter.action;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.secure.DesUtil;
import com.jd.lib.ordercenter.core.utils.RiskInfoEncrypt;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelOrderEntity;
import com.jd.lib.ordercenter.myorderdetail.param.CancelOrderParam;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 取消订单
 */
public abstract class AbstractCancelOrderAction extends BaseAction<CancelOrderParam, CancelOrderEntity> {

    public AbstractCancelOrderAction() {
        setId(OrderFunctionIds.CANCEL_ORDER);
    }

    @Override
    public void configHttp(OrderHttpSetting setting, CancelOrderParam cancelOrderParam) {
        // With a null param nothing is set, including the function id.
        if (cancelOrderParam != null) {
            setting.setFunctionId(OrderFunctionIds.CANCEL_ORDER);
            setting.putJsonParam("orderId", cancelOrderParam.orderId);
            setting.putJsonParam("pageSource", 1);
            // orderType and refundResonId are sent as strings through "" + concatenation, so
            // orderType 22 becomes "22". The reason id travels as "operationType".
            setting.putJsonParam("orderType", "" + cancelOrderParam.orderType);
            setting.putJsonParam("operationType", "" + cancelOrderParam.refundResonId);
            setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
            setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
            setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);

            String mName = "";
            // When the param marks the name as encrypted, it is DES-CBC decrypted and the flag is
            // forwarded as given. If decryption throws, the raw name is sent with the flag "0".
            // Unflagged names take the same "0" path.
            if (RiskInfoEncrypt.isRiskInfoEncrypt(cancelOrderParam.isRiskInfoEncrypt)) {
                try {
                    mName = DesCommonUtils.decryptForDesCbc(cancelOrderParam.name, DesCommonUtils.key);
                    setting.putJsonParam("isRiskInfoEncrypt", cancelOrderParam.isRiskInfoEncrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                    mName = cancelOrderParam.name;
                    setting.putJsonParam("isRiskInfoEncrypt", "0");
                }
            } else {
                mName = cancelOrderParam.name;
                setting.putJsonParam("isRiskInfoEncrypt", "0");
            }
            setting.putJsonParam("payerName", mName);
            // If the phone equals mobileNum, the prepared encryptMobile is sent; otherwise the
            // phone is encrypted with DesUtil. TextUtils.equals also treats two nulls as equal,
            // which selects encryptMobile.
            if (TextUtils.equals(cancelOrderParam.phone, cancelOrderParam.mobileNum)) {
                setting.putJsonParam("payerPhone", cancelOrderParam.encryptMobile);
            } else {
                setting.putJsonParam("payerPhone", DesUtil.encrypt(cancelOrderParam.phone, "DES_KEY_PLACEHOLDER"));
            }
            setting.setNotifyUser(true);
        }
    }

    @Override
    protected CancelOrderEntity createErrorEntity() {
        return new CancelOrderEntity();
    }

    @Override
    public CancelOrderEntity parseDataToEntity(JDJSONObject data) {
        if (data == null) {
            // Null reply data yields a null entity rather than the error entity.
            return null;
        }
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(data.toString(), CancelOrderEntity.class);
    }

    @Override
    public void parseEncFiled(CancelOrderEntity dataEntity) {

    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse response) {
        // Always false, so this action never filters a response here.
        return false;
    }

    @Override
    public void clearState(int state) {
    }

    @Override
    public void cancleIO() {
    }
}
