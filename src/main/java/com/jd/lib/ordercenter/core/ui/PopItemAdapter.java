/*
 * Feeds a string list to a wheel text adapter, giving its size as item count and its entries as
 * item text.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.R;

import java.util.ArrayList;

public class PopItemAdapter  extends AbstractWheelTextAdapter {

    public ArrayList<String> names = new ArrayList<>();


    public PopItemAdapter(Context context, ArrayList<String> names) {
        super(context, R.layout.item_pop_industry, 0);

        // Copies the entries, so later edits to the caller's list don't reach the adapter.
        this.names.addAll(names);

        setItemTextResource(R.id.item_name);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent){
        View view = super.getItem(index, convertView, parent);
        return view;
    }


    @Override
    public int getItemsCount() {
        return names.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        return names.get(index);
    }

}
