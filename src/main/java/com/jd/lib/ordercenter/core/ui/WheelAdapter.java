/*
 * Base adapter for wheel lists. Subclasses supply getCount and getItemText, and getView inflates
 * or reuses a row and writes that text into it. getItem returns the same text, and item ids equal
 * positions.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 滚轮的文字适配器：每项用 itemLayout 布局，文字填进 id 为 textViewId 的 TextView
 * （textViewId 为 0 时布局本身就是 TextView）
 */
public abstract class WheelAdapter extends BaseAdapter {

    protected final Context context;
    protected final int itemLayout;
    /**
     * Not final, since setTextViewId and setItemTextResource can change it after construction.
     */
    protected int textViewId;

    protected WheelAdapter(Context context, int itemLayout) {
        this(context, itemLayout, 0);
    }

    protected WheelAdapter(Context context, int itemLayout, int textViewId) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.textViewId = textViewId;
    }

    public void setTextViewId(int textViewId) {
        this.textViewId = textViewId;
    }

    public void setItemTextResource(int textViewId) {
        setTextViewId(textViewId);
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public abstract int getCount();

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflates without attaching to parent, because the list adds the row itself.
            view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        // The id must name a TextView, since the found view is cast. A missing view leaves the
        // row's text untouched.
        TextView textView = textViewId == 0 && view instanceof TextView
                ? (TextView) view : (TextView) view.findViewById(textViewId);
        if (textView != null) {
            // Out-of-range indexes and null text both show an empty string; with getCount 3, index
            // 5 gives "".
            CharSequence text = index >= 0 && index < getCount() ? getItemText(index) : "";
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
