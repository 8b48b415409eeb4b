/*
 * Header row carrying the month label of an image group.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

/**
 * 月份分组的时间头
 */
public final class DateItem extends DrawableListItem {
    public final String date;

    public DateItem(String date) {
        this.date = date;
    }

    @Override
    public final int getItemType() {
        return TYPE_DATE;
    }
}
