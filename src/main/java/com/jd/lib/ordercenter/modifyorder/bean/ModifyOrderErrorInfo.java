/*
 * Carries the message text of a failed load.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 加载失败信息
 */
public class ModifyOrderErrorInfo {
    public String errorMessage;
}
