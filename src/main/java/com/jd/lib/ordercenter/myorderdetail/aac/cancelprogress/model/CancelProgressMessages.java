/*
 * Holds the message list shown in the refund message section.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model;

import com.jd.lib.ordercenter.core.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：退款信息讯息列表
 */
public final class CancelProgressMessages {
    private List<MessageEntity> messages;

    /**
     * Creates and stores an empty list on first read, so callers never get null, even after
     * setMessages(null).
     */
    public List<MessageEntity> getMessages() {
        if(this.messages == null){
            this.messages = new ArrayList<>();
        }
        return messages;
    }

    public void setMessages(List<MessageEntity> messages) {
        this.messages = messages;
    }
}
