/*
 * Holds the gift card message: sender, recipient and message text.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 礼品卡赠言楼层数据
 */
public class GiftCardFloorData {
    public String from;
    public String to;
    public String content;
}
