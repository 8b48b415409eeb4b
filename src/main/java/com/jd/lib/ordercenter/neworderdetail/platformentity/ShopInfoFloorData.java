/*
 * Holds the shop's ids, name and icon, whether the shop can be opened, and its jump link and open
 * type.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 店铺楼层数据
 */
public class ShopInfoFloorData {
    public long venderId;
    public String shopId;
    public String shopName;
    public boolean canGoToShop;
    public String shopIcon;
    public String shopJumpUrl;
    public int shopOpType;
}
