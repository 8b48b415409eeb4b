/*
 * Spacer row placed between image rows.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

/**
 * 两行图片之间的间隔
 */
public final class ImageGapItem extends DrawableListItem {
    @Override
    public final int getItemType() {
        return TYPE_IMAGE_GAP;
    }
}
