/*
 * A data-free row whose only behavior is reporting TYPE_SPACER for the list's view-type switch.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

/**
 * 分组之间的空白
 */
public final class SpacerItem extends DrawableListItem {
    @Override
    public final int getItemType() {
        return TYPE_SPACER;
    }
}
