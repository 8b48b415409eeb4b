/*
 * Builds the "orderGiftBuy" floor by storing the recipient, message and sender strings in a
 * GiftCardFloorData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.GiftCardFloorData;

/**
 * 礼品卡赠言楼层
 */
public class OrderGiftCardTemplate extends BaseOrderDetailTemplate {
    public GiftCardFloorData data;

    public OrderGiftCardTemplate() {
        super("orderGiftBuy");
    }

    /**
     * The arguments go in as to, content, from. Swapping their order at a call site mislabels the
     * card without any error.
     */
    public OrderGiftCardTemplate(String to, String content, String from) {
        this();
        data = new GiftCardFloorData();
        data.to = to;
        data.content = content;
        data.from = from;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
