/*
 * Subclasses override getWareInfoType; a plain BaseWareInfo reports TYPE_WARE, the same as a
 * product.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 列表商品图的条目：1 为商品（WareInfo），2 为占位（PlaceWareInfo）
 */
public class BaseWareInfo implements Serializable {
    public static final int TYPE_WARE = 1;
    public static final int TYPE_PLACE = 2;

    public int getWareInfoType() {
        return TYPE_WARE;
    }
}
