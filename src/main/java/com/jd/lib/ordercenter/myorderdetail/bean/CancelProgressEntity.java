/*
 * Holds the reply to a cancel-progress query: reason, state, audit state, remaining time, price
 * rows, messages and notice flags, plus a nested value with enc, prompt and message. getPriceList
 * and getRefundMessage replace a null list with an empty ArrayList and keep it in the field.
 * Callers can then loop without null checks, and every later call returns that same list.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.model.CommonBtnEntity;
import com.jd.lib.ordercenter.core.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class CancelProgressEntity extends NetworkResult {

    public String refundReason = "";
    public String refundState = "";
    public CommonBtnEntity disputeInfo;
    public List<CancelProgressPriceEntity> priceList;
    public List<MessageEntity> refundMessage;
    public String refundPrompt = "";
    public String auditState = "";
    public String remainingTime = "";
    public boolean isReqNotice;
    public String notificationMap;
    public String revokeId;
    // 非空时表示查询失败
    public String message;
    public Value value;

    public static class Value {
        public String enc;
        public String refundPrompt;
        public String message;
    }

    /**
     * This changes the entity on first call, so items added to the returned list stay in
     * priceList.
     */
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
