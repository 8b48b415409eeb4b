package com.jd.lib.ordercenter.mygoodsorderlist.view.view;

import android.view.View;

import com.jd.lib.ordercenter.core.model.OrderFilterState;

/**
 * 点击一个筛选项：与当前订单类型相同的预设项只回调 onFilterApplied，其余先回调选中再回调 onFilterApplied
 */
final class FilterItemClickListener implements View.OnClickListener {

    final OrderFilterView view;
    final OrderFilterState state;

    FilterItemClickListener(OrderFilterView view, OrderFilterState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener == null) {
            return;
        }
        if (!(("newUserAllOrderList".equals(view.orderType) && "allOrder".equals(state.type))
                || ("canceledOrderList".equals(view.orderType) && "cancle".equals(state.type))
                || ("userCompletedOrderList".equals(view.orderType) && "completed".equals(state.type)))) {
            view.listener.onFilterStateSelected(state);
        }
        view.listener.onFilterApplied();
    }
}
