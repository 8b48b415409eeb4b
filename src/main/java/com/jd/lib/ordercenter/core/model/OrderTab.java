/*
 * Plain holder for one order-status navigation tab, with no logic.
 */
package com.jd.lib.ordercenter.core.model;

/**导航栏  订单状态列表
 */
public class OrderTab {
  public int listId;
  public String functionId;
  public String name;
  public String state;
}
