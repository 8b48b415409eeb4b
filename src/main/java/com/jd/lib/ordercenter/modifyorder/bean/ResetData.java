/*
 * Business code and message, a new calendar and site, and a tip.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 地址联动结果
 */
public class ResetData {
    public String businessCode;
    public String businessMsg;
    public EditAddrCalendarDto editAddrCalendarDto;
    public String orderEditTipBelow;
}
