/*
 * Holds the latest logistics message with its time and icon, and the delivery staff shown on the
 * floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.core.model.StaffInfo;

/**
 * 物流进度楼层数据：图标、最新物流信息与时间、配送员
 */
public class LogisticsProgressFloorData {
    public String icon;
    public String message;
    public String messageTime;
    public StaffInfo staffInfo;
}
