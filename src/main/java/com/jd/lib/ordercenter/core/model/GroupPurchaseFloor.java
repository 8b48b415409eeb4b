/*
 * Serializable group-purchase floor bean; all payload texts, including the remaining time, are
 * strings, and only localStartTime is numeric.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 拼购楼层：倒计时文案（剩余秒数 groupPurchaseRemainTime，本地起始时间 localStartTime）
 */
public class GroupPurchaseFloor implements Serializable {
    public String groupPurchaseIcon;
    public String groupPurchaseText;
    public String colorText;
    public String groupPurchaseRemainTime;
    public String timeOutText;
    /** 本地收到数据的时间（毫秒），0 表示还未记录 */
    public long localStartTime;
}
