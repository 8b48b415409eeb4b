// Stand-in for the platform's delivery day bean: a date, its weekday and its time slots.
package com.weltetia.common.entity;

import java.io.Serializable;
import java.util.List;

public class Promise311Day implements Serializable {
    private static final long serialVersionUID = 1L;
    private String date;
    private String week;
    private String dateWeek;
    private List<Hour> hours;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDateWeek() {
        return dateWeek;
    }

    public void setDateWeek(String dateWeek) {
        this.dateWeek = dateWeek;
    }

    public List<Hour> getHours() {
        return hours;
    }

    public void setHours(List<Hour> hours) {
        this.hours = hours;
    }
}
