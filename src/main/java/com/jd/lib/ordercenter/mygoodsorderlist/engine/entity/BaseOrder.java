/*
 * Common type for order list items; each item's getType returns an int tag, for example 1 or 5.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

public interface BaseOrder {

    int getType();

}
