/*
 * Holds the search order list screen's data: the list, status and update data objects, each
 * created on first access by its getter, plus page, keyword, order type and a load flag.
 * clearState resets nothing.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.state;

import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListData;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListStatusData;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListUpdateData;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * 搜索订单列表的状态容器
 */
public final class SearchOrderListState extends BaseState {
    /**
     * Public, so it can be read directly and is still null if getListData has not been called yet.
     */
    public SearchOrderListData listData;
    private SearchOrderListStatusData statusData;
    private SearchOrderListUpdateData updateData;
    public boolean hasLoaded;
    public int page;
    public String keyword;
    public String orderType;
    public long startTime;

    public SearchOrderListState() {
        // Records the creation time in milliseconds since the epoch.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void clearState(int params) {

    }

    public final SearchOrderListData getListData() {
        if (null == listData) {
            listData = new SearchOrderListData();
        }

        return listData;
    }

    public final SearchOrderListStatusData getStatusData() {
        if (null == statusData) {
            statusData = new SearchOrderListStatusData();
        }

        return statusData;
    }

    public final SearchOrderListUpdateData getUpdateData() {
        if (null == updateData) {
            updateData = new SearchOrderListUpdateData();
        }

        return updateData;
    }
}
