/*
 * Row types for the image-mode list. Each subclass returns one of the type constants, and the
 * adapter uses the type to pick a layout.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.item;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

/**
 * 图片模式列表的一行；getItemType 决定所用布局
 */
public abstract class DrawableListItem implements MultiItemEntity {
    /**
     * These values must stay distinct, because each one selects its own row layout.
     */
    public static final int TYPE_SPACER = 1;
    public static final int TYPE_SECTION_START = 2;
    public static final int TYPE_DATE = 3;
    public static final int TYPE_DRAWABLE_GROUP = 4;
    public static final int TYPE_IMAGE_GAP = 5;
    public static final int TYPE_SECTION_END = 6;
    public static final int TYPE_EMPTY = 7;
}
