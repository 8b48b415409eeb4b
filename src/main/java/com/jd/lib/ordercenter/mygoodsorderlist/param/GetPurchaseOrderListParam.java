/*
 * Sends the page size, a 1-based page number and the list state. Note the constructor takes the
 * page before the size.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;

/**
 * 采购订单列表请求参数：每页条数、页码（从 1 开始）、列表状态
 */
public class GetPurchaseOrderListParam extends BaseParam {
    public int size;
    public int page;
    private String state;

    public GetPurchaseOrderListParam(int page, int size, String state) {
        this.page = page;
        this.size = size;
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
