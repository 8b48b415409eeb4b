/*
 * One selectable time slot, holding its range text, a selection flag and an extra parameter map.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 配送时间段
 */
public class CalendarTime implements Serializable {
    public String timeRange;
    public boolean selected;
    public Map<String, Object> calendarTimeExpandParam;
}
