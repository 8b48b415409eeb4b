/*
 * Mutable flags, all false by default, that track whether two network requests have finished and
 * whether the guide, banner and list should update.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

/**泡泡数据
 */
public class PurchaseBubbleFlag {
  public boolean isNoticeNetOver = false; //左上角备货情况请求网络是否结束的标志
  public boolean isOrderListNetOver = false;//订单列表中的订单状态请求网络是否结束的标志
  public boolean isShowPurchaseGuide = false;; //是否在抢购列表上显示左上角，只有isNoticeNetOver和isOrderListNetOver都为true的时候才能改
  public boolean isShowNoticeView = false;; //代表是否显示顶部的通栏，
  public boolean isBubbleUpdated = false;  //抢购商品列表是否更新
}
