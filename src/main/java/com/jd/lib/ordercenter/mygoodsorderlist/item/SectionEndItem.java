/*
 * Carries no data of its own; only getItemType, returning TYPE_SECTION_END, sets it apart from
 * other DrawableListItem rows.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

/**
 * 一个月份分组的底部（圆角结束）
 */
public final class SectionEndItem extends DrawableListItem {
    @Override
    public final int getItemType() {
        return TYPE_SECTION_END;
    }
}
