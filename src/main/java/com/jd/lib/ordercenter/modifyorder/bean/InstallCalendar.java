/*
 * Serializable install date string with its selection flag.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import java.io.Serializable;

/**
 * 可选安装日期
 */
public class InstallCalendar implements Serializable {
    public String installDateStr;
    public boolean selected;
}
