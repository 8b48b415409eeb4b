/*
 * Adapts the older item API onto WheelAdapter. getCount reads getItemsCount, and getView goes
 * through getItem(index, convertView, parent), which by default falls back to WheelAdapter's text
 * row.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 旧写法的滚轮适配器：getItem(index, convertView, parent) 与 getItemsCount()
 */
public abstract class AbstractWheelTextAdapter extends WheelAdapter {

    protected AbstractWheelTextAdapter(Context context, int itemLayout, int textViewId) {
        super(context, itemLayout, textViewId);
    }

    public abstract int getItemsCount();

    public View getItem(int index, View convertView, ViewGroup parent) {
        // Calls super.getView explicitly, because calling getView here would loop back through
        // this class's override forever.
        return super.getView(index, convertView, parent);
    }

    @Override
    public int getCount() {
        return getItemsCount();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        return getItem(index, convertView, parent);
    }
}
