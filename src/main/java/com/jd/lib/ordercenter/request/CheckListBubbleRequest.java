/*
 * Loads the order-list bubble: the constructor sets function id 1003, and loadBubble binds a new
 * CheckListBubbleCallback to the parameter before executing it in normal mode.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.mygoodsorderlist.param.CheckListBubbleParam;

/**
 * 查询订单列表的气泡
 */
public final class CheckListBubbleRequest extends AbstractCheckListBubbleRequest {
    public CheckListBubbleRequest() {
        super();
        setFunctionId(1003);
    }

    @Override
    public void loadBubble(CheckListBubbleParam param) {
        setCallback(new CheckListBubbleCallback(this, param));
        execute(param, RequestMode.NORMAL);
    }

    @Override
    public void onReset() {
        // 不需要做任何操作
    }
}
