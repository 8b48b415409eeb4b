/*
 * List row wrapping one DrawableSquareData.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

import com.jd.lib.ordercenter.mygoodsorderlist.bean.DrawableSquareData;

/**
 * 一行（最多 4 张）商品图片
 */
public final class DrawableGroup extends DrawableListItem {
    /**
     * 0 为分组第一行（上圆角），2 为最后一行（下圆角），1 为中间行
     */
    public final int style;
    /**
     * At most four cells, keyed 0 to 3.
     */
    public final DrawableSquareData squareData;

    public DrawableGroup(int style, DrawableSquareData squareData) {
        this.style = style;
        this.squareData = squareData;
    }

    @Override
    public final int getItemType() {
        return TYPE_DRAWABLE_GROUP;
    }
}
