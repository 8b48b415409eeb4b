/*
 * Serializable operation-guide floor bean; every payload field is a string, remaining time
 * included, and only localStartTime is numeric.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 运营引导楼层：图标、文案（boldText 加粗）、倒计时（剩余秒数 remainTime）
 */
public class OperateGuideFloor implements Serializable {
    public String icon;
    public String text;
    public String boldText;
    public String remainTime;
    public String timeOutText;
    public String eventParam;
    /** 本地收到数据的时间（毫秒），0 表示还未记录 */
    public long localStartTime;
}
