/*
 * Builds the parameters for the cancel-and-refund request and parses its JSON reply into a
 * CancelOrderEntity. fillParams first selects the cancel-refund action and releases the presenter,
 * then writes the order fields. It adds the payer name, decrypted when the risk flag is set, and
 * the payer phone, encrypted only when it differs from the saved number. For refund type 2 it also
 * adds the encrypted bank details, and it enables the presenter last. The constructor fixes the
 * request code to 1012.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.constant.Actions;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.Entity;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.FlagUtils;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelOrderEntity;
import com.jd.lib.ordercenter.myorderdetail.model.CancelRefundParam;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.jdsdk.secure.DesUtil;

public abstract class CancelRefundRequest extends BaseRequest {


    public CancelRefundRequest() {
        setRequestCode(1012);
    }
    @Override
    protected final NetworkResult createEntity() {
        return new CancelOrderEntity();
    }

    // 解析json字符串为entity
    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        // Returns null when no JSON parser is registered, so callers must handle a null result as
        // well as a parsed entity.
        return parser != null ? (CancelOrderEntity) parser.fromJson(data, CancelOrderEntity.class) : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, Entity entity) {
        CancelRefundParam params = (CancelRefundParam) entity;
        // When either argument is null, nothing is set and the presenter is not enabled. An entity
        // of another type throws at the cast above, before this check runs.
        if (presenter == null || params == null) {
            return;
        }
        presenter.navigate(Actions.CANCEL_REFUND);
        presenter.release();
        // 这个接口的加密字段“orderId”也需要调用setUpEncFiled来进行加密
        presenter.setParam(params.setUpEncFiled("orderId"), params.orderId);
        presenter.setParam("pageSource", 1);
        presenter.setParam("orderType", "" + params.orderType);
        presenter.setParam("refundResonId", params.refundReasonId);

        // When decryption succeeds, the decrypted name is sent with the original flag. On any
        // exception the raw value is sent and the flag becomes "0", the same as when no flag is
        // set.
        String decryptedName;
        //如果有risk参数加密标记
        if (FlagUtils.isTrue(params.riskInfoEncryptFlag)) {
            try {
                decryptedName = DesCommonUtils.decryptThreeDESECB(params.encryptedPayerName, DesCommonUtils.key);
                presenter.setParam("isRiskInfoEncrypt", params.riskInfoEncryptFlag);
            } catch (Exception e) {
                e.printStackTrace();
                decryptedName = params.encryptedPayerName;
                presenter.setParam("isRiskInfoEncrypt", "0");
            }
        } else {
            //如果没有risk参数加密标记
            decryptedName = params.encryptedPayerName;
            presenter.setParam("isRiskInfoEncrypt", "0");
        }

        presenter.setParam("payerName", decryptedName);
        // If the edited phone number equals the saved one, the stored payerPhone value is sent
        // unchanged. Otherwise the edited number is encrypted with DesUtil before it is sent.
        if (TextUtils.equals(params.phoneNumber, params.savedPhoneNumber)) {
            presenter.setParam("payerPhone", params.payerPhone);
        } else {
            String encryPhoneNumber = DesUtil.encrypt(params.phoneNumber, "DES_KEY_PLACEHOLDER");
            presenter.setParam("payerPhone", encryPhoneNumber);
        }
        // refundTypeId is compared as text, so 0 leaves the field out and any other value, such as
        // 2, is sent as "2".
        if (!TextUtils.equals("0", String.valueOf(params.refundTypeId))) {
            presenter.setParam("refundTypeId", String.valueOf(params.refundTypeId));
        }

        // Only refund type 2 adds the bank card number, bank name and account name, each encrypted
        // on its own, plus the flag. Other types send none of these.
        if (params.refundTypeId == 2) {
            String encryAcount = DesUtil.encrypt(params.bankCardNo, "DES_KEY_PLACEHOLDER");
            presenter.setParam("bankCardNo", encryAcount);
            String encryBank = DesUtil.encrypt(params.bankName, "DES_KEY_PLACEHOLDER");
            presenter.setParam("bankName", encryBank);
            String encryAcountName = DesUtil.encrypt(params.bankAccountName, "DES_KEY_PLACEHOLDER");
            presenter.setParam("bankAcountName", encryAcountName);
            presenter.setParam("flag", params.flag);
        }
        presenter.setEnabled(true);
    }
}
