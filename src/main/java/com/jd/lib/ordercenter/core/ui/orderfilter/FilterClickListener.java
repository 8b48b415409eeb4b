/*
 * Click handler for one filter button in OrderFilterView. When the button's state type pairs with
 * the view's current list type, the button the view marks as selected, it sends a tracking event
 * and only reports that a filter was applied. For any other state it passes the state to the
 * listener first. With no listener, the three pairs still send tracking and other clicks do
 * nothing.
 */
package com.jd.lib.ordercenter.core.ui.orderfilter;

import android.view.View;

import com.jd.lib.ordercenter.core.model.OrderFilterState;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class FilterClickListener implements View.OnClickListener {

    final OrderFilterView view;
    final OrderFilterState state;

    FilterClickListener(OrderFilterView view, OrderFilterState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        // MTA  点击某一个状态
        if ("newUserAllOrderList".equals(view.currentListType) && "allOrder".equals(state.type)) {
            // 全部订单
            JDMtaUtils.sendCommonData(view.getContext(), "OrderFilter_AllOrders", "", ""
                    ,FilterClickListener.this.getClass().getName(), "", "","","OrderCenter_Screen","");
            // No state is passed here, since this pairing is the one OrderFilterView marks as
            // selected.
            if (view.listener != null) {
                view.listener.onFilterApplied();
            }

        } else if ("canceledOrderList".equals(view.currentListType) && "cancle".equals(state.type)) {
            // 已取消订单
            JDMtaUtils.sendCommonData(view.getContext(), "OrderFilter_CancelOrderIn", "", ""
                    ,FilterClickListener.this.getClass().getName(), "", "","","OrderCenter_Screen","");
            if (view.listener != null) {
                view.listener.onFilterApplied();
            }

        } else if ("userCompletedOrderList".equals(view.currentListType) && "completed".equals(state.type)) {
            // 已完成状态
            JDMtaUtils.sendCommonData(view.getContext(), "OrderFilter_OrderFinish", "", ""
                    ,FilterClickListener.this.getClass().getName(), "", "","","OrderCenter_Screen","");
            if (view.listener != null) {
                view.listener.onFilterApplied();
            }

        } else {
            // Reached for every other pair, including the three known state types clicked while a
            // different list type is current.
            if (view.listener != null) {
                view.listener.onFilterStateSelected(state);
                view.listener.onFilterApplied();
            }
        }
    }
}
