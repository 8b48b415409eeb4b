/*
 * Holds the original delivery date, the original install date and the list of selectable
 * CalendarData days.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import java.util.List;

/**
 * 日历信息：原配送、安装时间与可选日期
 */
public class EditCalendarDto {
    public String originalDate;
    public String originalInstallDate;
    public List<CalendarData> calendarDatas;
}
