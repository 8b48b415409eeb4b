/*
 * Spacer entry in a product image list: it reports TYPE_PLACE, and its width stays 0 unless the
 * int constructor sets it.
 */
package com.jd.lib.ordercenter.core.model;

/**
 * 商品图列表中的占位条目，placeWidth 为像素宽度
 */
public class PlaceWareInfo extends BaseWareInfo {
    public int placeWidth;

    public PlaceWareInfo() {
    }

    public PlaceWareInfo(int placeWidth) {
        this.placeWidth = placeWidth;
    }

    @Override
    public int getWareInfoType() {
        return TYPE_PLACE;
    }
}
