/*
 * Handles the bank-card check response: on result code 3 it reads checkCode and, for "1", stores
 * the entity on the request's service state and posts a success refresh event, while for "0" it
 * posts a failure event carrying checkInfo. Other codes, other checkCode values and a null request
 * produce nothing.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.BankCardEntity;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo;
import com.jd.lib.ordercenter.myorderdetail.model.BankCardParam;

/**
 * 回调，通知界面显示
 */
final class BankCardCallback implements ResultCallback {

    private final BankCardRequest owner;
    private final BankCardParam request;

    BankCardCallback(BankCardRequest owner, BankCardParam param) {
        this.owner = owner;
        this.request = param;
    }

    @Override
    public void onResult(Object data) {
        BankCardEntity bankCardEntity = (BankCardEntity) data;
        if (request != null) {
            switch (bankCardEntity.getResultCode()) {
                case 3:
                    // TextUtils.equals accepts a null checkCode, which matches neither branch, so
                    // no event is posted.
                    if (TextUtils.equals(bankCardEntity.checkCode, "1")) {
                        ServiceStateInfo serviceStateInfo = request.getServiceState();
                        if (serviceStateInfo != null) {
                            // Stored before the event is posted, so listeners of the success event
                            // can already read the card info; a null service state skips the store
                            // but the event still goes out.
                            serviceStateInfo.bankCardInfo = bankCardEntity;
                        }
                        OrderEventBus.getInstance().post(new RefreshOrderEvent("BANK_CARD_SUCCESS"));
                    } else if (TextUtils.equals(bankCardEntity.checkCode, "0")) {
                        OrderEventBus.getInstance().post(new RefreshOrderEvent("BANK_CARD_FAIL", bankCardEntity.checkInfo));
                    }


                    break;
                default:
                    break;
            }
        }
    }
}
