/*
 * Holds one barrage history entry as two public strings, time and data.
 */
package com.jd.lib.ordercenter.barragehistory.bean;

public class Barrage {
    public String time;
    public String data;
}
