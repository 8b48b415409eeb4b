package com.jd.lib.ordercenter.myOrderDetail.bean;

import com.jd.lib.ordercenter.core.model.CommonBtnEntity;
import com.jd.lib.ordercenter.core.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class CancelProgressEntity {

    public String refundReason = "";
    public String refundState = "";
    public CommonBtnEntity disputeInfo;
    public List<CancelProgressPriceEntity> priceList;
    public List<MessageEntity> refundMessage;
    public String refundPrompt = "";

    public List<CancelProgressPriceEntity> getPriceList() {
        if (priceList == null) {
            priceList = new ArrayList<CancelProgressPriceEntity>();
        }
        return priceList;
    }

    public List<MessageEntity> getRefundMessage() {
        if (refundMessage == null) {
            refundMessage = new ArrayList<MessageEntity>();
        }
        return refundMessage;
    }

}
