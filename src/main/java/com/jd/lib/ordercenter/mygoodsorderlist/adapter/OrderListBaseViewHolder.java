/*
 * Base holder for every order-list row, caching child views by id in a per-holder SparseArray.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 订单列表各类行的 ViewHolder 基类：按 id 缓存查找到的子 View
 */
public class OrderListBaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public OrderListBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 布局中没有该 id 时返回 null
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // Only hits are cached; an id missing from the layout is searched again on every call.
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return view;
    }

    public View getConvertView() {
        return itemView;
    }
}
