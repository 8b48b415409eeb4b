/*
 * Pairs a recalculated EditCalendarDto with a SelfSite.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 地址或站点变更后返回的日历与自提站点
 */
public class EditAddrCalendarDto {
    public EditCalendarDto newCalendarDto;
    public SelfSite selfSite;
}
