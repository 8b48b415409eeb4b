/*
 * Holds no fields; its one behavior is reporting TYPE_SECTION_START, which marks where a month
 * group's rounded frame begins.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

/**
 * 一个月份分组的顶部（圆角起始）
 */
public final class SectionStartItem extends DrawableListItem {
    @Override
    public final int getItemType() {
        return TYPE_SECTION_START;
    }
}
