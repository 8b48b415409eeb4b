/*
 * Shows a list of wares as cells with an image and a name, for the in-stock and out-of-stock
 * lists. The list passed to the constructor is kept as given and never replaced, so the only way
 * to show other wares is to build a new adapter.
 */
package com.jd.lib.ordercenter.myorderdetail.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.weltetia.common.utils.JDImageUtils;

import java.util.ArrayList;

/**
 * 有货先发弹窗中横向的商品列表（有货 / 无货）。
 */
public class StockListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<WareInfo> wares;

    public StockListAdapter(Context context, ArrayList<WareInfo> wares) {
        this.context = context;
        // A null list becomes empty, so getCount returns 0 and getView is never asked for a row.
        this.wares = wares == null ? new ArrayList<WareInfo>() : wares;
    }

    @Override
    public int getCount() {
        return wares.size();
    }

    @Override
    public WareInfo getItem(int position) {
        return wares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell gets both its image and its name set again, so no content from the ware it
        // showed before is left behind.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.order_stock_ware_item, null);
        WareInfo ware = getItem(position);
        JDImageUtils.displayImage(ware.imageurl, (SimpleDraweeView) view.findViewById(R.id.stock_ware_image));
        ((TextView) view.findViewById(R.id.stock_ware_name)).setText(ware.getName());
        return view;
    }
}
