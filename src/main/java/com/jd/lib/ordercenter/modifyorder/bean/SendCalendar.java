/*
 * Calendar choice sent on submit: the date and time range with their expand maps, plus the chosen
 * InstallCalendar.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import java.util.Map;

/**
 * 提交的日历
 */
public class SendCalendar {
    public String dateStr;
    public Map<String, Object> calendarDateExpandMap;
    public String timeRange;
    public Map<String, Object> calendarTimeExpandMap;
    public InstallCalendar installCalendar;
}
