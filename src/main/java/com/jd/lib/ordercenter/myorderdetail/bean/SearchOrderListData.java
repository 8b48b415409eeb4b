/*
 * Search page data: the list holds core Order objects and may be null, and both flags are false by
 * default.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.model.Order;

import java.util.List;

/**
 * 订单搜索结果：是否成功、是否加载更多与订单列表
 */
public class SearchOrderListData {
    public boolean isSuccess;
    public boolean isMore;
    public List<Order> searchKeyWordList;
}
