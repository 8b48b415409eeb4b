/*
 * Search request parameters. keyword, pageSize, page, isPublish and isMore are serialized; mState
 * is marked not to serialize, so it only links the request to the state that receives its result.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.framework.json.anotation.JSONField;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.SearchOrderListState;

/**
 * 订单搜索请求参数
 */
public class SearchOrderListParam extends BaseParam {
    public String keyword;
    public int pageSize;
    public int page;
    public boolean isPublish;
    /**
     * 加载下一页时为 true
     */
    public boolean isMore;
    @JSONField(serialize = false)
    public SearchOrderListState mState;
}
