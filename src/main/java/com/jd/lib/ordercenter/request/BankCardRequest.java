/*
 * Starts the bank-card check by binding a new BankCardCallback to the cast parameter and executing
 * it in normal mode; onReset keeps no state, so it does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.model.BankCardParam;

/**
 * 校验银行卡
 */
public final class BankCardRequest extends BankCardBinTask {

    @Override
    public void startRequest(RequestParam param) {
        BankCardParam request = (BankCardParam) param;
        setCallback(new BankCardCallback(this, request));
        execute(request, RequestMode.NORMAL);
    }

    @Override
    public void onReset() {
        // 不需要做任何操作
    }
}
