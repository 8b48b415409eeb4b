/*
 * Carries the list of order filter entries used for the order search state.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.entity.BaseEntity;
import com.jd.lib.ordercenter.core.model.FilterOrder;

import java.util.List;

/**
 * 订单搜索状态
 */
public class FilterOrderEntity extends BaseEntity{
    public List<FilterOrder> newAllOrdersFunctionList;
}
