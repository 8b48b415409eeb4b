/*
 * Feeds a RecyclerView with two kinds of rows: fixed text rows built once in the constructor, then
 * one row per cancel reason. Positions below texts.size() are text rows; the remaining positions
 * map to reasons by subtracting that size. Tapping a reason moves the single selection, redraws
 * the old and new rows and reports the reason text to the listener.
 */
package com.jd.lib.ordercenter.myorderdetail.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.ArrayList;

/**
 * 取消订单底部弹窗的列表：提示、要取消的商品、说明，然后是可单选的取消原因。
 */
public class CancelListAdapter extends RecyclerView.Adapter<CancelListAdapter.Holder> {
    /** 选中一个取消原因时通知 */
    public interface OnReasonSelectListener {
        void onReasonSelected(String reason);
    }

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_REASON = 1;

    private final Context context;
    /**
     * Built only in the constructor: the optional alert, every ware name in list order, then the
     * optional desc.
     */
    private final ArrayList<String> texts = new ArrayList<>();
    private final ArrayList<String> reasons;
    private final OnReasonSelectListener listener;
    /**
     * An index into reasons, not an adapter position; -1 means nothing is selected.
     */
    private int selected = -1;

    public CancelListAdapter(Context context, String alert, ArrayList<WareInfo> wareList, String desc,
                             ArrayList<String> reasons, OnReasonSelectListener listener) {
        this.context = context;
        if (!TextUtils.isEmpty(alert)) {
            texts.add(alert);
        }
        if (wareList != null) {
            for (WareInfo ware : wareList) {
                texts.add(ware.getName());
            }
        }
        if (!TextUtils.isEmpty(desc)) {
            texts.add(desc);
        }
        // Keeps the caller's list itself rather than a copy, so later changes to that list are not
        // announced to the RecyclerView.
        this.reasons = reasons == null ? new ArrayList<String>() : reasons;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with alert and desc set and two wares there are four text rows, so position 3
        // is text and position 4 is the first reason.
        return position < texts.size() ? TYPE_TEXT : TYPE_REASON;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain cancel_item_text, because Holder looks up that id for either
        // row type.
        View view = View.inflate(context, viewType == TYPE_TEXT ? R.layout.order_cancel_text_item
                : R.layout.order_cancel_reason_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position < texts.size()) {
            holder.text.setText(texts.get(position));
            // Text rows return before any click listener is set; they use their own view type, so
            // a holder never carries a reason listener onto a text row.
            return;
        }
        final int index = position - texts.size();
        holder.text.setText(reasons.get(index));
        holder.text.setSelected(index == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three text rows: moving the selection from reason 1 to reason 0
                // refreshes positions 4 and 3; tapping the same reason again refreshes one row
                // twice and calls the listener again.
                int old = selected;
                selected = index;
                if (old >= 0) {
                    notifyItemChanged(old + texts.size());
                }
                notifyItemChanged(index + texts.size());
                if (listener != null) {
                    listener.onReasonSelected(reasons.get(index));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: three text rows and four reasons give seven rows in all.
        return texts.size() + reasons.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.cancel_item_text);
        }
    }
}
