/*
 * Lists refund methods from the entity's refundTypeList as check box rows, with at most one method
 * checked. The checked flag on each RefundTypeVo drives the display. Binding a checked row sets
 * selectedPos and reports that method to the listener, so the listener fires again on every
 * redraw. Taps go through WayCheckClickListener, which flips the flags and redraws, or through
 * WayTextClickListener, which clicks the box.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.RefundTypeVo;
import com.weltetia.corelib.utils.Log;

import java.util.List;

/**
 * 退款方式选择列表
 */
public final class RefundWayAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Package-private so WayCheckClickListener can read and flip the items' checked flags.
     */
    List<RefundTypeVo> wayList;
    /**
     * Index of the checked method, or -1 for none. It is set both during binding and by
     * WayCheckClickListener.
     */
    int selectedPos;
    OnWaySelectedListener listener;

    public RefundWayAdapter(Context context, ApplyForRefundEntity entity, OnWaySelectedListener selectListener) {
        this.context = context;
        if (entity != null) {
            this.wayList = entity.refundTypeList;
        }
        selectedPos = -1;
        this.listener = selectListener;
    }

    public interface OnWaySelectedListener {
        void onWaySelected(String wayName, int wayType);
    }

    @Override
    public final int getItemCount() {
        // There is no header, so adapter positions equal list indices, and a null list gives zero
        // rows.
        return wayList == null ? 0 : wayList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WayViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_for_refund_select_way_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WayViewHolder tempHolder = (WayViewHolder) holder;
        if (Log.D) {
            Log.d("refundType", "bind holder position: " + position + " selectedPos: " + selectedPos);
        }
        // 正常的Item
        if (wayList != null && position >= 0 && position < wayList.size()) {
            RefundTypeVo currentBean = wayList.get(position);
            if (currentBean != null) {
                // The bean's flag, not selectedPos, decides the box state, since rows are redrawn
                // after each tap.
                if (currentBean.checked) {
                    selectedPos = position;
                    tempHolder.checkBox.setChecked(true);
                    // Called without a null check, so a listener must be supplied whenever any row
                    // is marked checked.
                    listener.onWaySelected(currentBean.refundTypeName, currentBean.refundType);
                } else {
                    tempHolder.checkBox.setChecked(false);
                }
                if (!TextUtils.isEmpty(currentBean.refundTypeName)) {
                    tempHolder.wayText.setText(currentBean.refundTypeName);
                    tempHolder.wayText.setVisibility(View.VISIBLE);
                } else {
                    tempHolder.wayText.setVisibility(View.GONE);
                }
                tempHolder.checkBox.setOnClickListener(new WayCheckClickListener(this, position, currentBean));
            }
            tempHolder.wayText.setOnClickListener(new WayTextClickListener(this,tempHolder));
        }
    }

    final static class WayViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView wayText;


        public WayViewHolder(View v) {
            super(v);
            checkBox = (CheckBox) v.findViewById(R.id.refund_way_checkbox);
            wayText = (TextView) v.findViewById(R.id.refund_way_text);
        }
    }

}
