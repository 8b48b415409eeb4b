/*
 * Always-buy result event carrying only its type string.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 常购清单请求结果事件：Show_Always_Buy_list 或 Show_Always_Error
 */
public class AlwaysBuyEvent extends BaseEvent {
    public AlwaysBuyEvent(String type) {
        super(type);
    }
}
