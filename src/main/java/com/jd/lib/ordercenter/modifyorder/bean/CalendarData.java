/*
 * One selectable day of a calendar: date string, weekday, selection flag, its CalendarTime slots,
 * an extra map and install-date options.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 配送日历中的一天及其时间段
 */
public class CalendarData implements Serializable {
    public String dateStr;
    public String week;
    public boolean selected;
    public List<CalendarTime> timeRanges;
    public Map<String, Object> calendarDateExpandMap;
    public List<InstallCalendar> installDateCalendar;
}
