package com.jd.lib.ordercenter.mygoodsorderlist.listener;

import com.jd.lib.ordercenter.core.ui.orderfilter.FilterListener;

/**
 * 旧版筛选视图（mygoodsorderlist.view.view.OrderFilterView）的回调，与 core 筛选器的回调相同
 */
public interface OrderFilterListener extends FilterListener {
}
