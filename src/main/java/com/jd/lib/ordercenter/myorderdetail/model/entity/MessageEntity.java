package com.jd.lib.ordercenter.myOrderDetail.model.entity;

/**
 * Plain holder. Both fields stay null until assigned.
 */
public class MessageEntity {
    public String message;
    public String time;
}
