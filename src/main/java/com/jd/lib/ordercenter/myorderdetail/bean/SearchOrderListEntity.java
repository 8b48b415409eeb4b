/*
 * Response form of the search: only the Order list, without SearchOrderListData's success and more
 * flags.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.model.Order;

import java.util.List;

/**
 * 订单搜索结果
 */
public class SearchOrderListEntity extends NetworkResult {
    public List<Order> orderList;
}
