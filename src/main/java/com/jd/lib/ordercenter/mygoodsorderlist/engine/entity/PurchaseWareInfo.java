/*
 * Holder for bubble-guide goods data: a patten byte, the purchase ware list, catalog strings and
 * flags for the filter and change buttons.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

import java.util.ArrayList;

/**订单列表展示泡泡引导商品的数据
 */
public class PurchaseWareInfo {
	public byte patten; //模式
	public boolean isForcePattern;
	public String test;
	public ArrayList<AlwaysBuyOrder> purchaseWareList; //商品数据
	public ArrayList<String> catalog;
	public boolean isShowFilterButton;
	public boolean isShowChangeButton;
}
