/*
 * Row shown when there are no images.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

/**
 * 没有可展示图片时的空白提示
 */
public final class EmptyItem extends DrawableListItem {
    @Override
    public final int getItemType() {
        return TYPE_EMPTY;
    }
}
