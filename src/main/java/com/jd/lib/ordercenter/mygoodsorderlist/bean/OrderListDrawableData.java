/*
 * Groups order images for one date into rows of four.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import android.util.SparseArray;

import com.jd.lib.ordercenter.core.model.Order;

/**
 * 同一提交月份的订单商品图，按每行 4 张分组，键为 0 起的行号
 */
public final class OrderListDrawableData {
    private final String date;
    private final SparseArray<DrawableSquareData> imageDrawables = new SparseArray<>();

    public OrderListDrawableData(String date) {
        this.date = date;
    }

    public final String getDate() {
        return date;
    }

    public final SparseArray<DrawableSquareData> getImageDrawables() {
        return imageDrawables;
    }

    public final void addImageUrl(String imageUrl, Order order) {
        // On the first call size() is 0, so get(-1) returns null and row 0 is created. Example:
        // the fifth image finds row 0 full and starts row 1 under key 1.
        DrawableSquareData row = imageDrawables.get(imageDrawables.size() - 1);
        if (row == null || row.isFull()) {
            row = new DrawableSquareData();
            imageDrawables.put(imageDrawables.size(), row);
        }
        row.add(new DrawableSquareCell(imageUrl, order));
    }
}
