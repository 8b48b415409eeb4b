// Stand-in for the platform's recommendation rows of a list: holds the recommended products (names) that a
// list adapter appends after its own rows, and makes and binds their view holders. The list stays empty here
// (see RecommendProductManager), so isHasRecommend() is false and adapters show only their own rows.
package com.weltetia.common.recommend.forlist;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecommendUtil {

    /** Recommend item view types are this base plus the adapter's own defViewType. */
    private static final int RECOMMEND_TYPE_BASE = 6000;

    private final List<String> recommendData = new ArrayList<>();
    private final List<String> buyaSeeData = new ArrayList<>();

    void addRecommendData(List<String> products) {
        recommendData.addAll(products);
    }

    public void clearRecommendData() {
        recommendData.clear();
        buyaSeeData.clear();
    }

    public boolean isHasRecommend() {
        return !recommendData.isEmpty();
    }

    public int getRecommendItemCount() {
        return recommendData.size();
    }

    public int getRecommendBuyaSeeCount() {
        return buyaSeeData.size();
    }

    public int getRecommendItemType(int position, int defViewType) {
        return RECOMMEND_TYPE_BASE + defViewType;
    }

    public boolean isRecommendItemType(int viewType, int defViewType) {
        return viewType == RECOMMEND_TYPE_BASE + defViewType;
    }

    public RecyclerView.ViewHolder onCreateRecommedViewHolder(Activity activity, int viewType, int defViewType) {
        return new TextHolder(newRow(activity, ""));
    }

    public RecyclerView.ViewHolder onCreateRecommedHeaderViewHolder(ViewGroup parent) {
        return new TextHolder(newRow(parent.getContext(), "为你推荐"));
    }

    public RecyclerView.ViewHolder onCreateRecommedFooterViewHolder(ViewGroup parent) {
        return new TextHolder(newRow(parent.getContext(), ""));
    }

    public RecyclerView.ViewHolder onCreateRecommedBuyaSeeViewHolder(Activity activity) {
        return new TextHolder(newRow(activity, ""));
    }

    public void onBindRecommendViewHolder(RecyclerView.ViewHolder holder, int position, Activity activity) {
        bind(holder, recommendData, position);
    }

    public void onBindRecommendBuyaSeeViewHolder(RecyclerView.ViewHolder holder, int position, Activity activity) {
        bind(holder, buyaSeeData, position);
    }

    private static void bind(RecyclerView.ViewHolder holder, List<String> data, int position) {
        if (holder.itemView instanceof TextView && position >= 0 && position < data.size()) {
            ((TextView) holder.itemView).setText(data.get(position));
        }
    }

    private static TextView newRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static final class TextHolder extends RecyclerView.ViewHolder {
        TextHolder(TextView view) {
            super(view);
        }
    }
}
