package com.jd.lib.ordercenter.core.ui.orderfilter;

import com.jd.lib.ordercenter.core.model.OrderFilterState;

/**
 * 订单筛选器的回调
 */
public interface FilterListener {

    /**
     * 点击任一筛选项后回调
     */
    void onFilterApplied();

    /**
     * 选中了一个筛选状态
     */
    void onFilterStateSelected(OrderFilterState state);

}
