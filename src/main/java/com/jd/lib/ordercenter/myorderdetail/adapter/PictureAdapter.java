/*
 * Shows one picture per WareInfo in a list, loading each entry's imageurl into the row's ImageView
 * through JDImageUtils.displayImage. A null list counts as empty.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 商品图片列表
 */
public final class PictureAdapter extends BaseAdapter {
    private Context context;
    private List<WareInfo> wares;

    public PictureAdapter(Context context, List<WareInfo> wares) {
        this.context = context;
        this.wares = wares;
    }

    @Override
    public int getCount() {
        if (this.wares == null) {
            return 0;
        }
        return this.wares.size();
    }

    @Override
    public Object getItem(int position) {
        return this.wares == null ? null : this.wares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureViewHolder holder = new PictureViewHolder();
        // instanceof is false for a null tag, so a view with no tag or a tag of another type leads
        // to a fresh inflate.
        if (convertView != null && (convertView.getTag() instanceof PictureViewHolder)) {
            holder = (PictureViewHolder) convertView.getTag();
        } else {
            // With no parent and attachToRoot false, the inflated root is returned unattached, and
            // the list view adds it itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.order_horizontal_picture_item, null, false);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture_item);
            convertView.setTag(holder);
        }
        // Only WareInfo entries load an image, and instanceof is false for a null entry.
        if (getItem(position) instanceof WareInfo) {
            WareInfo ware = (WareInfo) getItem(position);
            String imageUrl = ware == null ? "" : ware.imageurl;
            JDImageUtils.displayImage(imageUrl, holder.picture);
        }
        return convertView;
    }

    static final class PictureViewHolder {
        ImageView picture;
    }
}
