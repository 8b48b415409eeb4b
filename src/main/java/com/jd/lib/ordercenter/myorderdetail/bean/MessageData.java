/*
 * Holds a single mutable message string; ServiceStateInfo creates one lazily on first access.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 取消/确认收货成功后展示的文案
 */
public class MessageData {
    public String message;
}
