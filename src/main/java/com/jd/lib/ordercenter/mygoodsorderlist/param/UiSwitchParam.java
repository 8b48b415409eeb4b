/*
 * The request body is just the timestamp, which the result echoes back.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;

/**
 * 新版 UI 开关请求参数；mCurrentTime 为订单列表状态的时间戳，随结果事件带回
 */
public class UiSwitchParam extends BaseParam {
    public long mCurrentTime;
}
