/*
 * Wheel adapter that shows each area's name as one row of the item layout, taken from the list
 * most recently passed to setAreas.
 */
package com.jd.lib.ordercenter.core.ui.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.ui.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置选择器适配器
 */
public final class AreaAdapter extends WheelAdapter {
    private List<OrderModifyArea> areas;

    public AreaAdapter(Context context) {
        super(context, R.layout.item_pop_industry);
        setItemTextResource(R.id.item_name);
        areas = new ArrayList<>();
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        return super.getView(index, convertView, parent);
    }

    @Override
    public final int getCount() {
        return areas.size();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        // A null entry in the list shows as an empty row instead of failing.
        OrderModifyArea area = areas.get(index);
        return area != null ? area.name : "";
    }

    public final void setAreas(List<OrderModifyArea> areas) {
        // Null or empty input clears the held list in place. Any other list is kept by reference,
        // so later edits by the caller show through. Either way the wheel is told to redraw.
        if (areas == null || areas.isEmpty()) {
            this.areas.clear();
        } else {
            this.areas = areas;
        }
        notifyDataChanged();
    }

    public final List<OrderModifyArea> getAreas() {
        return areas;
    }
}
