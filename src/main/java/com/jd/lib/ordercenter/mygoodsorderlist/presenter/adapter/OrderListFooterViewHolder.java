/*
 * Holds the footer row of the order list. It finds the history-order text view once at creation,
 * and showData attaches a click handler to it each time OrderListBaseAdapter binds a type-100 row.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.R;
import com.weltetia.jdsdk.widget.ToastUtils;

public class OrderListFooterViewHolder extends RecyclerView.ViewHolder {

    private TextView checkHistoryOrderTv;
    public OrderListFooterViewHolder(@NonNull View itemView) {
        super(itemView);
        checkHistoryOrderTv = itemView.findViewById(R.id.lib_order_look_history_order);
    }


    public void showData(Context context){
        // Each call replaces the listener set by the previous bind of this holder.
        checkHistoryOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("hello");
            }
        });
    }
}
