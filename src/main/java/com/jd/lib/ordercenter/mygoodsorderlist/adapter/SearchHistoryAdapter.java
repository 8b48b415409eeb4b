/*
 * Backs a list of past order-search keywords: each row shows one historyList entry's word beside a
 * divider inset 10 dp from the left. The last row's divider starts at the left edge. Row views are
 * reused through a ViewHolder kept as the view's tag.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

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

public final class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Must not be null, since getCount calls size directly.
     */
    private ArrayList<OrderSearchHistory> historyList;

    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return getHistory(position);
    }

    public SearchHistoryAdapter(Context context, ArrayList<OrderSearchHistory> historyList) {
        this.historyList = historyList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return historyList.size();
    }

    /**
     * Out-of-range positions throw from ArrayList.get.
     */
    private OrderSearchHistory getHistory(int position) {
        return historyList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        OrderSearchHistory history = getHistory(position);
        // First use inflates the row and caches its keyword and divider views in the tag; a reused
        // view reads them back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_order_search_history_item, null);
            holder = new ViewHolder();
            holder.keyword = (TextView) convertView.findViewById(R.id.keyWord);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The cast requires the divider's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams recycledParams= (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
            recycledParams.leftMargin=10;
            holder.divider.setLayoutParams(recycledParams);
        }
        // Every row resets the inset here, so a reused view that was last in an earlier list gets
        // its 10 dp back.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
        layoutParams.leftMargin= DPIUtil.dip2px(10);
        holder.divider.setLayoutParams(layoutParams);

        if (history != null) {
            holder.keyword.setText(history.getWord());
        }
        // With four entries only position 3 gets a zero inset; the same params object is changed
        // and then applied again.
        if (position == getCount() - 1) {
            layoutParams.leftMargin=0;
            holder.divider.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    static final class ViewHolder {

        public TextView keyword;
        private View divider;
    }

}
