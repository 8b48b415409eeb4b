/*
 * Backs a list of refund amounts in the cancel progress view, where each CancelProgressPriceEntity
 * becomes one row with a single label. The label holds the price type, the separator string, and
 * then the formatted price and refund limitation when present. updateItems swaps the list and
 * makes the list view redraw, and getCount and getItem treat a null list as empty.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressPriceEntity;

import java.util.List;

/**
 * 描述：取消进度中的金额列表
 */
public final class CancelProgressAdapter extends BaseAdapter {
    private Context context;
    private List<CancelProgressPriceEntity> items;

    public CancelProgressAdapter(Context context, List<CancelProgressPriceEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Stores the given list reference instead of copying it, so later changes by the caller show
     * through. notifyDataSetChanged makes the list view call getCount and getView again.
     */
    public void updateItems(List<CancelProgressPriceEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    static final class CancelProgressViewHolder {
        TextView refundLabel;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CancelProgressPriceEntity item = (CancelProgressPriceEntity) getItem(position);
        if (null != item) {
            // A new holder is made on every call but is dropped when a tagged view is reused. Only
            // the inflate branch fills its label.
            CancelProgressViewHolder holder = new CancelProgressViewHolder();
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag() instanceof CancelProgressViewHolder) {
                holder = (CancelProgressViewHolder) convertView.getTag();

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.cancel_progress_price_item, null);
                holder.refundLabel = (TextView) convertView.findViewById(R.id.refund_label);
                convertView.setTag(holder);
            }
            // setText resets the label before the optional appends, so a recycled row never keeps
            // text from its previous item. For example, type X with value Y shows X, the semicolon
            // resource text, and then the formatPrice output for Y. An empty value or limitation
            // is skipped.
            holder.refundLabel.setText(item.priceType + NetworkUtils.getString(context, R.string.lib_order_center_semicolon));
            if (!TextUtils.isEmpty(item.priceValue)) {
                holder.refundLabel.append(NetworkUtils.formatPrice(context, item.priceValue));
            }
            if (!TextUtils.isEmpty(item.refundLimitation)) {
                holder.refundLabel.append(item.refundLimitation);
            }
        }

        return convertView;
    }
}
