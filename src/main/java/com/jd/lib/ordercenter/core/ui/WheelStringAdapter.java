/*
 * Wheel adapter that shows one string per row in the item layout's text view. The row count and
 * each row's text come from the list.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.R;

import java.util.ArrayList;

public final class WheelStringAdapter extends WheelAdapter {
    public ArrayList<String> items;

    public WheelStringAdapter(Context context, ArrayList<String> items) {
        super(context, R.layout.item_pop_industry);
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the wheel until a new adapter is set.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        setTextViewId(R.id.item_name);
    }

    @Override
    public final View getView(int index, View cachedView, ViewGroup parent) {
        return super.getView(index, cachedView, parent);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return this.items.get(index);
    }
}
