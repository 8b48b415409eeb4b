/*
 * Base request that identifies a bank card from its number. It fixes request code 1014, fills the
 * presenter with the query name and parameters, and parses the JSON body into a BankCardEntity.
 * The class is abstract, so a concrete subclass is what gets run.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.BankCardEntity;
import com.jd.lib.ordercenter.myorderdetail.model.BankCardParam;
import com.weltetia.jdsdk.secure.DesUtil;

/**
 * 银行卡识别信息
 */
public abstract class BankCardBinTask extends BaseRequest {

    public BankCardBinTask() {
        super();
        setRequestCode(1014);
    }

    @Override
    public final void buildParams(ActivityPresenter presenter, RequestParam info) {
        BankCardParam detailInfo = (BankCardParam) info;
        // With a null param nothing is set on the presenter: no query name, no parameters, no
        // mode.
        if (detailInfo != null) {
            presenter.navigate("queryBankCardBinByBankCardNo");
            presenter.setParam("orderId", detailInfo.orderId);
            // The card number is encrypted with DesUtil before it is added as a parameter, while
            // the order id is sent as it is.
            presenter.setParam("bankCardNo",  DesUtil.encrypt(detailInfo.bankCardNo, "YOUR_DES_KEY"));
            presenter.setMode(0);
            presenter.setEnabled(true);
        }
    }

    @Override
    protected final NetworkResult createEntity() {
        return new BankCardEntity();
    }

    @Override
    public final NetworkResult parseResponse(String body) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        // Returns null when DelegatingModuleRegistry has no JsonParser, so callers must allow a
        // null result.
        return parser != null ? (BankCardEntity) parser.fromJson(body, BankCardEntity.class) : null;
    }
}
