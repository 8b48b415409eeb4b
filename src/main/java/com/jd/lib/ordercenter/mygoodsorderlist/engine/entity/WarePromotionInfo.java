/*
 * Wraps a ware's list of promotions, which starts as null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

import java.util.ArrayList;

public class WarePromotionInfo {
	public ArrayList<Promotion> promotionInfos;
}
