/*
 * Feeds a ListView with past order-search keywords, one row per entry, each row holding the
 * keyword and a divider. getView reuses rows through a ViewHolder and indents every divider by
 * 10dp, except on the last row, where the margin is 0.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.entity.show.OrderSearchHistory;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;

/**
 * 订单搜索界面，历史关键词列表
 */
public class OrderSearchHistoryAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter reads the caller's list directly, so changes to it appear once
     * notifyDataSetChanged is called.
     */
    private ArrayList<OrderSearchHistory> arrayList;

    public OrderSearchHistoryAdapter(Context mContext, ArrayList<OrderSearchHistory> arrayList) {
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        // The list passed to the constructor must not be null, since the count, items and rows all
        // read it without a check.
        return arrayList.size();
    }

    @Override
    public OrderSearchHistory getItem(int position) {

        return arrayList.get(position);

    }

    @Override
    public long getItemId(int position) {

        // Row ids are just positions, so they change when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        OrderSearchHistory item = getItem(position);
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.my_order_search_history_item, null);
            holder = new ViewHolder();
            holder.keyWordTv = (TextView) convertView.findViewById(R.id.keyWord);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
            layoutParams.leftMargin = 10;
            holder.divider.setLayoutParams(layoutParams);
        }
        // The margin is reset on every bind, because a recycled row may still carry the zero
        // margin set for a last row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
        layoutParams.leftMargin = DPIUtil.dip2px(10);
        holder.divider.setLayoutParams(layoutParams);
        if (item != null) {
            holder.keyWordTv.setText(item.getWord());
        }
        // The last row's divider is flush left, e.g. with 5 entries only position 4 gets a margin
        // of 0.
        if (position == getCount() - 1) {
            layoutParams.leftMargin = 0;
            holder.divider.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView keyWordTv;
        private View divider;
    }
}
