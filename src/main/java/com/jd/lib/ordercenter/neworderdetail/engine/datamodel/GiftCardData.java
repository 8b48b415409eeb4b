/*
 * Plain holder for a gift card note's sender, recipient and message.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 礼品卡赠言
 */
public class GiftCardData {
    public String from;
    public String to;
    public String content;
}
