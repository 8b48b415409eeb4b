/*
 * Sets a row's status text and color from the order's status id. Red is the default; 5, 6 and 13
 * use the dark color. For statuses other than 7 and 1 it hides and clears the countdown views.
 * OrderPicturesViewModel also writes these views, so when both run on one row, the later call
 * decides their visibility.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.view.View;

import android.support.v4.content.ContextCompat;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

public class OrderStatusViewModel {

    private CompactBaseActivity mActivity;

    public OrderStatusViewModel(CompactBaseActivity activity) {
        mActivity = activity;
    }

    /**
     * 设置订单状态及其他信息
     */
    public void setOrderStatus(MyOrderViewHolder holder, final Order order) {

        holder.mTvOrderStatus.setText(order.getOrderStatusName());
        holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.order_E63047));

        //已完成订单暗淡显示
        if (order.getOrderStatusId() == 5) {
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_FF333333));
        } else {
            // This badge is hidden for every status except 5, but nothing here makes it visible.
            holder.mIvFinishSinget.setVisibility(View.GONE);
        }

        //部分订单状态显示黑色
        if (order.getOrderStatusId() == 6 || order.getOrderStatusId() == 13) {
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_FF333333));
        }

        //状态不为7和1时隐藏倒计时
        if (order.getOrderStatusId() != 7 && order.getOrderStatusId() != 1) {
            holder.cancleTimeLayout.setVisibility(View.GONE);
            holder.cancleTimeTv.setVisibility(View.GONE);
            holder.cancleTimeTv.setText("");
        }
    }
}
