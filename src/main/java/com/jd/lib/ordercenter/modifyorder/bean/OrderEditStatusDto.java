/*
 * Flags for which parts may be edited: address, third- and fourth-level address, calendar and
 * install date.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

/**
 * 哪些项允许修改
 */
public class OrderEditStatusDto {
    public boolean supportAdd;
    public boolean supportThirdAdd;
    public boolean supportFourthAdd;
    public boolean supportCalendar;
    public boolean supportInstall;
}
