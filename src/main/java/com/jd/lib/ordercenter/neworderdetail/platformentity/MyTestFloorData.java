/*
 * Holds an icon and a message for the test floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 测试楼层数据
 */
public class MyTestFloorData {
    public String icon;
    public String message;
}
