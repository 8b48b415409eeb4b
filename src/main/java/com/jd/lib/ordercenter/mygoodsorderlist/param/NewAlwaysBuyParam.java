/*
 * Only fromPage goes out in the request. mState is excluded from JSON serialization and just rides
 * along in memory to receive the result.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.AlwaysBuyState;

/**
 * 常购清单请求参数：来源页及接收结果的状态
 */
public class NewAlwaysBuyParam extends BaseParam {
    public String fromPage;
    @JSONField(serialize = false)
    public AlwaysBuyState mState;
}
